/*
 * Builds a Forge configuration spec with one boolean option, overwriteConfigFiles (default false),
 * and exposes its current value through shouldOverwrite. SPEC is the object that gets registered,
 * while the Config instance holding the value handle stays private.
 */
package de.zaltatia.sarosdefaultoptions;

import net.minecraftforge.common.ForgeConfigSpec;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ModConfigSpecHolder
{
    private static final Logger LOGGER = LogManager.getLogger();
    public static final ForgeConfigSpec SPEC;
    private static final Config CONFIG;

    static
    {
        final ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        // Config must define its entries on the builder before build() is called, or the built
        // spec would not contain them.
        CONFIG = new Config(builder);
        SPEC = builder.build();
    }

    public static class Config
    {
        public final ForgeConfigSpec.BooleanValue overwriteConfigFiles;

        public Config(final ForgeConfigSpec.Builder builder)
        {
            builder.comment("Saros Default Options General Settings");

            overwriteConfigFiles = builder
                    .comment("If true, existing config files will be overwritten with defaults on startup")
                    .define("overwriteConfigFiles", false);
        }
    }

    public static boolean shouldOverwrite()
    {
        return CONFIG.overwriteConfigFiles.get();
    }
}
