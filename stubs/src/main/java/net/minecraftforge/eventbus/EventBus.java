// Stand-in for Forge's EventBus: a list of (event type, listener) pairs.
package net.minecraftforge.eventbus;

import java.lang.reflect.*;
import java.util.*;
import java.util.function.Consumer;
import net.jodah.typetools.TypeResolver;
import net.minecraftforge.eventbus.api.*;

public class EventBus implements IEventBus {
    private final List<Map.Entry<Class<?>, Consumer<Object>>> listeners = new ArrayList<>();

    public <T extends Event> void addListener(Consumer<T> l) {
        listeners.add(Map.entry(TypeResolver.resolveRawArgument(Consumer.class, l.getClass()), (Consumer<Object>) (Consumer<?>) l));
    }

    /**
     * Only a Class works here; Forge also accepts an instance, registering its non-static
     * listeners.
     */
    public void register(Object clazz) {
        for (Method m : ((Class<?>) clazz).getDeclaredMethods())
            if (Modifier.isStatic(m.getModifiers()) && m.isAnnotationPresent(SubscribeEvent.class))
                listeners.add(Map.entry(m.getParameterTypes()[0], e -> {
                    try {
                        m.invoke(null, e);
                    } catch (InvocationTargetException x) {
                        throw x.getCause() instanceof RuntimeException r ? r : new RuntimeException(x.getCause());
                    } catch (IllegalAccessException x) {
                        throw new RuntimeException(x);
                    }
                }));
    }

    public void post(Event event) {
        for (var l : List.copyOf(listeners)) if (l.getKey().isInstance(event)) l.getValue().accept(event);
    }
}
