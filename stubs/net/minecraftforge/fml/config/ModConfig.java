// Forge stand-in: called members only.
package net.minecraftforge.fml.config;

public class ModConfig
{
    public enum Type
    {
        COMMON
    }
}
