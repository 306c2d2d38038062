// Stand-in for Minecraft 1.20.1's LootTable: item entries of a loot table JSON.
package net.minecraft.world.level.storage.loot;

import java.io.*;
import java.util.*;
import com.google.gson.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;
import net.minecraftforge.registries.ForgeRegistries;

public class LootTable {
    public static List<ItemStack> getDrops(ResourceLocation id) {
        List<ItemStack> drops = new ArrayList<>();
        JsonObject o = read("data/" + id.getNamespace() + "/loot_tables/" + id.getPath() + ".json");
        if (o != null && o.has("pools")) for (JsonElement p : o.getAsJsonArray("pools"))
            for (JsonElement e : p.getAsJsonObject().getAsJsonArray("entries")) {
                JsonObject en = e.getAsJsonObject();
                Item item = "minecraft:item".equals(en.get("type").getAsString()) ? ForgeRegistries.ITEMS.getValue(new ResourceLocation(en.get("name").getAsString())) : null;
                if (item != null) drops.add(new ItemStack(item));
            }
        return drops;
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
