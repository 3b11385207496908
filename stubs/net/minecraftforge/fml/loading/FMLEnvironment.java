// Forge stand-in: called members only.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment
{
    /**
     * Always the dedicated server here, while Forge takes the side from the launch.
     */
    public static final Dist dist = Dist.DEDICATED_SERVER;
}
