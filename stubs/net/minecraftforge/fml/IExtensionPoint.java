// Forge stand-in: called members only.
package net.minecraftforge.fml;

import java.util.function.BiPredicate;
import java.util.function.Supplier;

public interface IExtensionPoint
{
    record DisplayTest(Supplier<String> suggestedVersion, BiPredicate<String, Boolean> remoteVersionTest)
            implements IExtensionPoint
    {
    }
}
