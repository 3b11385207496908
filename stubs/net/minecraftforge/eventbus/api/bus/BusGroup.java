// Forge stand-in: called members only.
package net.minecraftforge.eventbus.api.bus;

import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

public class BusGroup
{
    public final EventBus<FMLCommonSetupEvent> commonSetup = new EventBus<>();
}
