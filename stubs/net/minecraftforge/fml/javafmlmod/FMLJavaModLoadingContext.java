// Forge stand-in: called members only.
package net.minecraftforge.fml.javafmlmod;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraftforge.eventbus.api.bus.BusGroup;

public class FMLJavaModLoadingContext
{
    private final BusGroup modBusGroup = new BusGroup();
    private final Map<Class<?>, Supplier<?>> extensionPoints = new HashMap<>();

    public BusGroup getModBusGroup()
    {
        return modBusGroup;
    }

    public <T> void registerExtensionPoint(Class<T> point, Supplier<T> extension)
    {
        extensionPoints.put(point, extension);
    }

    public <T> T getExtensionPoint(Class<T> point)
    {
        return point.cast(extensionPoints.get(point).get());
    }
}
