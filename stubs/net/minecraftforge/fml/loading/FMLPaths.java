// Forge stand-in: called members only.
package net.minecraftforge.fml.loading;

import java.nio.file.Path;

public enum FMLPaths
{
    CONFIGDIR;

    private static Path gameDir;

    /**
     * Forge fills its paths once at launch; this stub lets each host start point at a new game
     * dir.
     */
    public static void setGameDir(Path dir)
    {
        gameDir = dir;
    }

    public Path get()
    {
        return gameDir.resolve("config");
    }
}
