/*
 * Forge mod entry point that, during common setup, copies default files into the parent of the
 * config folder. They come from a folder named after the mod that sits beside the config folder,
 * so the layout inside that folder mirrors the game directory. The constructor registers the
 * config spec and wires the setup, level and server listeners. commonSetup reads the overwrite
 * option, creates the source folder on first run or otherwise calls copyDirectory, and then
 * registers a version display test. The level and server listeners only log.
 */
package de.zaltatia.sarosdefaultoptions;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Objects;
import java.util.stream.Stream;

import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.fml.IExtensionPoint;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.fml.loading.FMLPaths;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(SarosDefaultOptions.MODID)
public class SarosDefaultOptions
{
    public static final String MODID = "sarosdefaultoptions";
    public static final String NAME = "Saros Default Options";
    public static final String VERSION = "1.0";

    private static final Logger LOGGER = LogManager.getLogger();
    protected final FMLJavaModLoadingContext context;

    public SarosDefaultOptions(FMLJavaModLoadingContext context)
    {
        this.context = context;

        // Registriere die config
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, ModConfigSpecHolder.SPEC);

        FMLCommonSetupEvent.getBus(context.getModBusGroup()).addListener(this::commonSetup);

        // Event-Listener für LevelLoad und Server-Starts
        LevelEvent.Load.BUS.addListener(this::onLevelLoad);
        ServerStartedEvent.BUS.addListener(this::onServerStart);
        ServerStoppingEvent.BUS.addListener(this::onServerStop);

        if (FMLEnvironment.dist.isClient())
        {

        }
    }

    private void commonSetup(FMLCommonSetupEvent event)
    {
        LOGGER.info("Setup von {} gestartet", NAME);

        // Vereinfachter Pfadzugriff über FMLPaths
        Path configDir = FMLPaths.CONFIGDIR.get();
        File sourceDir = new File(configDir.getParent().toFile(), NAME);
        File targetDir = configDir.getParent().toFile();

        // Lese die Option aus der config
        boolean overwriteConfigFiles = ModConfigSpecHolder.shouldOverwrite();

        // On a first run the folder is only created, so nothing is copied until files are placed
        // in it and the game starts again.
        if (!sourceDir.exists())
        {
            // Ordner existiert nicht, also erstellen wir ihn
            if (sourceDir.mkdirs())
            {
                LOGGER.info("Ordner '{}' erfolgreich erstellt.", NAME);
            }
            else
            {
                LOGGER.error("Fehler beim Erstellen des Ordners '{}'.", NAME);
            }
        }
        else
        {
            LOGGER.info("Ordner '{}' existiert bereits.", NAME);

            // Kopiere alle Dateien aus "saros default options" in den übergeordneten Ordner
            try
            {
                copyDirectory(sourceDir.toPath(), targetDir.toPath(), overwriteConfigFiles);
                // The message suffix reflects only the option, and files skipped because they
                // already existed are not counted.
                LOGGER.info("Alle Dateien aus '{}' wurden kopiert{}", NAME,
                        overwriteConfigFiles ? " und ersetzt." : " ohne Überschreibung.");
            }
            catch (IOException e)
            {
                // Only errors from walking the source tree reach here; per-file copy failures are
                // logged inside copyDirectory and do not stop the run.
                LOGGER.error("Fehler beim Kopieren der Dateien: ", e);
            }
        }

        // Registriere den DisplayTest
        context.registerExtensionPoint(IExtensionPoint.DisplayTest.class, () ->
                new IExtensionPoint.DisplayTest(() -> VERSION,
                        (incoming, isNetwork) -> Objects.equals(incoming, VERSION)));
    }

    // Methode, die beim Laden eines Levels aufgerufen wird
    private void onLevelLoad(LevelEvent.Load event)
    {
        LOGGER.info("Level geladen - kann genutzt werden, um spätere Aktionen auszuführen");
    }

    // Methode, die aufgerufen wird, wenn der Server startet
    private void onServerStart(ServerStartedEvent event)
    {
        LOGGER.info("Server gestartet");
    }

    // Methode, die aufgerufen wird, wenn der Server gestoppt wird
    private void onServerStop(ServerStoppingEvent event)
    {
        LOGGER.info("Server wird gestoppt");
    }

    // Hilfsmethode zum Kopieren eines Verzeichnisses
    private void copyDirectory(Path source, Path target, boolean overwrite) throws IOException
    {
        // Files.walk visits the source root first and each directory before its contents, so
        // parent directories exist in the target by the time their files are copied;
        // try-with-resources closes the stream.
        try (Stream<Path> walk = Files.walk(source))
        {
            walk.forEach(sourcePath ->
            {
                try
                {
                    // For the root itself, relativize yields an empty path and resolve returns
                    // target unchanged, which already exists and is skipped.
                    Path targetPath = target.resolve(source.relativize(sourcePath));
                    if (Files.isDirectory(sourcePath))
                    {
                        if (!Files.exists(targetPath))
                        {
                            Files.createDirectory(targetPath);
                        }
                    }
                    else
                    {
                        // Überschreibe nur, wenn `overwrite` true ist oder die Datei nicht existiert
                        if (overwrite || !Files.exists(targetPath))
                        {
                            // REPLACE_EXISTING matters only when overwrite is true; with overwrite
                            // false a file is copied only if absent, so an existing target file is
                            // kept.
                            Files.copy(sourcePath, targetPath, StandardCopyOption.REPLACE_EXISTING);
                        }
                    }
                }
                catch (IOException e)
                {
                    // The lambda cannot throw checked exceptions, so each failure is logged and
                    // the walk continues with the next path.
                    LOGGER.error("Fehler beim Kopieren von {}: ", sourcePath, e);
                }
            });
        }
    }
}
