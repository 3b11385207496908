// Forge stand-in: called members only.
package net.minecraftforge.event.server;

import net.minecraftforge.eventbus.api.bus.EventBus;

public class ServerStoppingEvent
{
    public static final EventBus<ServerStoppingEvent> BUS = new EventBus<>();
}
