// Stand-in for Minecraft 1.20.1's BlockTags: tags read from JSON (+ Forge create).
package net.minecraft.tags;

import java.util.*;
import com.google.gson.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.LootTable;

public class BlockTags {
    private static final Map<ResourceLocation, Set<ResourceLocation>> CACHE = new HashMap<>();
    public static TagKey<Block> create(ResourceLocation id) { return TagKey.create(ResourceKey.createRegistryKey(new ResourceLocation("minecraft:block")), id); }
    /** Block ids listed in the tag file (none when there is no file). */
    public static synchronized Set<ResourceLocation> members(ResourceLocation tag) {
        return CACHE.computeIfAbsent(tag, t -> {
            Set<ResourceLocation> s = new HashSet<>();
            JsonObject o = LootTable.read("data/" + t.getNamespace() + "/tags/blocks/" + t.getPath() + ".json");
            // Nested #tag entries are not expanded, unlike vanilla.
            if (o != null) for (JsonElement e : o.getAsJsonArray("values")) s.add(new ResourceLocation(e.getAsString()));
            return s;
        });
    }
}
