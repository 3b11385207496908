// Forge stand-in: called members only.
package net.minecraftforge.fml.common;

/**
 * Forge's annotation has runtime retention, but this one lacks it, so reflection cannot see it.
 */
public @interface Mod
{
    String value();
}
