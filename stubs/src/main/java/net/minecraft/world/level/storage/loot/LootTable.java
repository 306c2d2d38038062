// Stand-in for Minecraft 1.20.1's LootTable: item entries of a loot table JSON, block state conditions and set_count.
package net.minecraft.world.level.storage.loot;

import java.io.*;
import java.util.*;
import com.google.gson.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

public class LootTable {
    /** Item entries; block_state_property conditions (on a pool, entry or function) test the broken block's state (null for a mob). */
    public static List<ItemStack> getDrops(ResourceLocation id, BlockState state) {
        List<ItemStack> drops = new ArrayList<>();
        JsonObject o = read("data/" + id.getNamespace() + "/loot_tables/" + id.getPath() + ".json");
        if (o != null && o.has("pools")) for (JsonElement p : o.getAsJsonArray("pools")) {
            if (!holds(p.getAsJsonObject(), state)) continue;
            // Each item entry of each passing pool drops once; Minecraft rolls a pool its rolls
            // times, picking one entry by weight each roll.
            for (JsonElement e : p.getAsJsonObject().getAsJsonArray("entries")) {
                JsonObject en = e.getAsJsonObject();
                // Non-item entries such as tag or alternatives give nothing here.
                Item item = "minecraft:item".equals(en.get("type").getAsString()) ? ForgeRegistries.ITEMS.getValue(new ResourceLocation(en.get("name").getAsString())) : null;
                if (item == null || !holds(en, state)) continue;
                ItemStack stack = new ItemStack(item);
                if (en.has("functions")) for (JsonElement f : en.getAsJsonArray("functions"))
                    if ("minecraft:set_count".equals(f.getAsJsonObject().get("function").getAsString()) && holds(f.getAsJsonObject(), state))
                        stack.m_41764_(f.getAsJsonObject().get("count").getAsInt());
                drops.add(stack);
            }
        }
        return drops;
    }

    private static boolean holds(JsonObject o, BlockState state) {
        if (o.has("conditions")) for (JsonElement c : o.getAsJsonArray("conditions")) {
            JsonObject co = c.getAsJsonObject();
            // Other condition types count as passed here; Minecraft evaluates them all, such as
            // random_chance or survives_explosion.
            if (!"minecraft:block_state_property".equals(co.get("condition").getAsString())) continue;
            if (state == null || !co.get("block").getAsString().equals(String.valueOf(ForgeRegistries.BLOCKS.getKey(state.m_60734_())))) return false;
            if (co.has("properties")) for (Map.Entry<String, JsonElement> want : co.getAsJsonObject("properties").entrySet())
                if (state.getValues().entrySet().stream().noneMatch(v -> v.getKey().getName().equals(want.getKey())
                        && String.valueOf(v.getValue()).toLowerCase(Locale.ROOT).equals(want.getValue().getAsString()))) return false;
        }
        return true;
    }

    /** A JSON object from the class path, or null when absent. */
    public static JsonObject read(String path) {
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        InputStream in = (cl != null ? cl : LootTable.class.getClassLoader()).getResourceAsStream(path);
        if (in == null) return null;
        try (Reader r = new InputStreamReader(in, "UTF-8")) { return JsonParser.parseReader(r).getAsJsonObject(); }
        catch (IOException e) { throw new UncheckedIOException(e); }
    }
}
