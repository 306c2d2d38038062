// Stand-in for Forge's IEventBus: listeners by event type, called in order of adding.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    <T extends Event> void addListener(Consumer<T> listener);

    void register(Object clazz); // a Class: its static @SubscribeEvent methods

    void post(Event event);
}
