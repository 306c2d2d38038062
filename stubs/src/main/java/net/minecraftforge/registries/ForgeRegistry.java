// Stand-in for Forge's ForgeRegistry: an ordered map of id to value, filled by RegisterEvent.
package net.minecraftforge.registries;

import java.util.*;
import net.minecraft.core.Registry;
import net.minecraft.resources.*;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final ResourceKey<Registry<V>> key;
    private final Map<ResourceLocation, V> map = new LinkedHashMap<>();

    ForgeRegistry(ResourceKey<Registry<V>> key) { this.key = key; }

    void register(ResourceLocation id, V value) {
        if (map.putIfAbsent(id, value) != null) throw new IllegalStateException("Duplicate " + id);
    }

    public V getValue(ResourceLocation id) { return map.get(id); }

    public ResourceLocation getKey(V value) {
        for (var e : map.entrySet()) if (e.getValue() == value) return e.getKey();
        return null;
    }

    /**
     * Gives the live, modifiable key set; Forge's registry returns an unmodifiable view.
     */
    public Set<ResourceLocation> getKeys() { return map.keySet(); }

    public Collection<V> getValues() { return map.values(); }

    public ResourceKey<Registry<V>> getRegistryKey() { return key; }
}
