// Example host, not part of the mod: starts it as Forge would on a dedicated server.
package example;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.core.io.WritingMode;
import com.electronwill.nightconfig.toml.TomlParser;
import com.electronwill.nightconfig.toml.TomlWriter;

import de.zaltatia.sarosdefaultoptions.SarosDefaultOptions;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.fml.IExtensionPoint;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLPaths;

public class ForgeHost
{
    // Arguments: [game dir, else the working dir] [remote version for the DisplayTest]
    public static void main(String[] args) throws IOException
    {
        final FMLJavaModLoadingContext context = start(Path.of(args.length > 0 ? args[0] : ""));
        if (args.length > 1)
        {
            final boolean accepted = context.getExtensionPoint(IExtensionPoint.DisplayTest.class)
                    .remoteVersionTest().test(args[1], true);
            System.out.println("Remote version " + args[1] + (accepted ? " accepted" : " refused"));
        }
    }

    public static FMLJavaModLoadingContext start(Path gameDir) throws IOException
    {
        FMLPaths.setGameDir(gameDir.toAbsolutePath());
        final Path configDir = Files.createDirectories(FMLPaths.CONFIGDIR.get());

        final FMLJavaModLoadingContext context = new FMLJavaModLoadingContext();
        new SarosDefaultOptions(context);

        ModLoadingContext.get().configs.forEach((type, spec) ->
        {
            final Path file = configDir.resolve(SarosDefaultOptions.MODID + "-" + type.name().toLowerCase() + ".toml");
            final CommentedConfig config = new TomlParser().parse(file, FileNotFoundAction.READ_NOTHING);
            spec.load(config);
            new TomlWriter().write(config, file, WritingMode.REPLACE);
        });

        // Setup and the three server and level events fire back to back in this one call, while
        // Forge posts them at separate stages of a running server.
        FMLCommonSetupEvent.getBus(context.getModBusGroup()).post(new FMLCommonSetupEvent());
        ServerStartedEvent.BUS.post(new ServerStartedEvent());
        LevelEvent.Load.BUS.post(new LevelEvent.Load());
        ServerStoppingEvent.BUS.post(new ServerStoppingEvent());
        return context;
    }
}
