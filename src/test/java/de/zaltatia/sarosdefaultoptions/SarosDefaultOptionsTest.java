/*
 * Starts the mod through the example host in a fresh temporary game directory per test, then
 * checks the files it leaves behind, its display test and its log. Each test seeds files with
 * write before calling start and reads the results back, all relative to gameDir. The host loads
 * the common config from CONFIG and writes it back, so a file the test wrote there is read on the
 * next start, and a missing one is created.
 */
package de.zaltatia.sarosdefaultoptions;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.io.StringWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;
import java.util.function.BiPredicate;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.Appender;
import org.apache.logging.log4j.core.Logger;
import org.apache.logging.log4j.core.appender.WriterAppender;
import org.apache.logging.log4j.core.config.Configurator;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import example.ForgeHost;
import net.minecraftforge.fml.IExtensionPoint;

class SarosDefaultOptionsTest
{
    private static final String CONFIG = "config/sarosdefaultoptions-common.toml";
    /**
     * Folder named after the mod under the game dir: the tests place defaults here, and the mod
     * copies them into the game dir itself.
     */
    private static final String DEFAULTS = SarosDefaultOptions.NAME + "/";

    @TempDir
    Path gameDir;

    @Test
    void firstStartCreatesTheFolderAndTheConfigAndCopiesNothing() throws IOException
    {
        ForgeHost.start(gameDir);

        // A first start leaves only the config folder and the empty defaults folder, so nothing
        // else was created or copied.
        assertEquals(Set.of("config", SarosDefaultOptions.NAME), Set.of(gameDir.toFile().list()));
        assertEquals(0, gameDir.resolve(SarosDefaultOptions.NAME).toFile().list().length);
        // strip ignores any whitespace or line break the TOML writer puts around the single
        // defaulted entry.
        assertEquals("overwriteConfigFiles = false", read(CONFIG).strip());
    }

    @Test
    void laterStartsCopyNestedFilesAndReplaceExistingOnesOnlyWhenTheConfigSaysSo() throws IOException
    {
        write(DEFAULTS + "options.txt", "default");
        write(DEFAULTS + "config/nested/mod.toml", "nested");
        write("options.txt", "player");

        ForgeHost.start(gameDir);
        // While overwriting is off, the player's existing file is kept, but a file missing from
        // the game dir is still copied, parent folders included.
        assertEquals("player", read("options.txt"));
        assertEquals("nested", read("config/nested/mod.toml"));

        // Written before the next start, so the host loads true into the spec and the mod then
        // replaces existing files.
        write(CONFIG, "overwriteConfigFiles = true");
        ForgeHost.start(gameDir);
        assertEquals("default", read("options.txt"));
    }

    @Test
    void aFileThatCannotBeReplacedDoesNotStopTheOthers() throws IOException
    {
        // The defaults hold a file named blocked while the game dir holds a non-empty folder of
        // that name, so replacing it fails and the rest must still be copied.
        write(DEFAULTS + "blocked", "default");
        write(DEFAULTS + "other.txt", "default");
        write("blocked/kept.txt", "player");
        write(CONFIG, "overwriteConfigFiles = true");

        ForgeHost.start(gameDir);
        assertEquals("player", read("blocked/kept.txt"));
        assertEquals("default", read("other.txt"));
    }

    @Test
    void displayTestAcceptsOnlyTheModsOwnVersion() throws IOException
    {
        // The mod registered this point while the host constructed it; the host's context throws
        // for a point never registered.
        final BiPredicate<String, Boolean> test = ForgeHost.start(gameDir)
                .getExtensionPoint(IExtensionPoint.DisplayTest.class).remoteVersionTest();

        assertTrue(test.test("1.0", true));
        assertFalse(test.test("1.1", true));
    }

    @Test
    void setupAndTheServerAndLevelEventsLogTheirLinesInOrder() throws IOException
    {
        final StringWriter log = new StringWriter();
        final Appender appender = WriterAppender.createAppender(null, null, log, "log", false, true);
        // Started before it is attached, since log4j does not write through an appender that has
        // not been started.
        appender.start();
        // INFO lets the mod's info lines reach the appender.
        Configurator.setRootLevel(Level.INFO);
        ((Logger) LogManager.getRootLogger()).addAppender(appender);

        ForgeHost.start(gameDir);
        // (?s) lets the dots cross line breaks, so the four messages only need to appear in this
        // order; the host posts setup, server started, level load and server stopping in that
        // order.
        assertTrue(log.toString().matches("(?s)Setup von .*Server gestartet.*Level geladen.*Server wird gestoppt.*"));
    }

    private String read(final String file) throws IOException
    {
        return Files.readString(gameDir.resolve(file));
    }

    private void write(final String file, final String text) throws IOException
    {
        // Creates parent folders so nested paths such as config/nested/mod.toml can be written;
        // writeString then replaces any existing file.
        Files.createDirectories(gameDir.resolve(file).getParent());
        Files.writeString(gameDir.resolve(file), text);
    }
}
