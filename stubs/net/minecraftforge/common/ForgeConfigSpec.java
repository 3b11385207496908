// Forge stand-in: called members only.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.List;

import com.electronwill.nightconfig.core.Config;

public class ForgeConfigSpec
{
    private final List<BooleanValue> values = new ArrayList<>();

    // The host calls this with the loaded file: a missing or non-boolean value gets its default.
    public void load(Config config)
    {
        for (final BooleanValue value : values)
        {
            if (!(config.get(value.path) instanceof Boolean))
            {
                config.set(value.path, value.defaultValue);
            }
            value.config = config;
        }
    }

    public static class Builder
    {
        private final ForgeConfigSpec spec = new ForgeConfigSpec();

        /**
         * Drops the comment here, while Forge writes it above the next defined value.
         */
        public Builder comment(String comment)
        {
            return this;
        }

        public BooleanValue define(String path, boolean defaultValue)
        {
            final BooleanValue value = new BooleanValue();
            value.path = path;
            value.defaultValue = defaultValue;
            spec.values.add(value);
            return value;
        }

        public ForgeConfigSpec build()
        {
            return spec;
        }
    }

    public static class BooleanValue
    {
        private String path;
        private boolean defaultValue;
        private Config config;

        // Fails until the host has loaded the config file.
        public Boolean get()
        {
            return config.get(path);
        }
    }
}
