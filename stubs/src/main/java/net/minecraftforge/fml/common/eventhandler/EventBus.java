// Stand-in for Forge 1.12.2 (stubs/): the stand-in posts no events, so a listener is only taken.
package net.minecraftforge.fml.common.eventhandler;

public class EventBus {
    public void register(Object target) {
    }
}
