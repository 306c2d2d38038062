// Stand-in for Minecraft 1.20.1's StateDefinition: a block's first state.
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.world.level.block.state.properties.Property;

/**
 * Holds only the first state, while the game builds every combination.
 */
public class StateDefinition<O, S> {
    private final S any;
    public StateDefinition(S any) { this.any = any; }
    public S m_61090_() { return any; }

    public static class Builder<O, S> {
        public final List<Property<?>> properties = new ArrayList<>();
        public Builder<O, S> m_61104_(Property<?>... ps) { properties.addAll(List.of(ps)); return this; }
    }
}
