// Stand-in for Minecraft 1.20.1's Property: a state property.
package net.minecraft.world.level.block.state.properties;

import java.util.*;

/**
 * Compared by identity here, while the game's properties are equal by name and class.
 */
public abstract class Property<T> {
    private final String name;
    private final List<T> values;
    protected Property(String name, List<T> values) { this.name = name; this.values = values; }
    public String getName() { return name; }
    public Collection<T> getPossibleValues() { return values; }
    public String toString() { return name; }
}
