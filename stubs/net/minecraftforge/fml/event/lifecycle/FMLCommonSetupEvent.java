// Forge stand-in: called members only.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.eventbus.api.bus.EventBus;

/**
 * Has no mod container or loading stage here, unlike Forge's setup event, which is built for each
 * mod.
 */
public class FMLCommonSetupEvent
{
    public static EventBus<FMLCommonSetupEvent> getBus(BusGroup busGroup)
    {
        return busGroup.commonSetup;
    }
}
