// Forge stand-in: called members only.
package net.minecraftforge.event.level;

import net.minecraftforge.eventbus.api.bus.EventBus;

public class LevelEvent
{
    /**
     * Carries no level here, unlike Forge's event, which is built with the level being loaded.
     */
    public static class Load extends LevelEvent
    {
        public static final EventBus<Load> BUS = new EventBus<>();
    }
}
