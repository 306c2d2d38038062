/*
 * Loads the mod once for the client side into a temporary game directory, then checks what loading
 * produced: the registrations, the creative tab's order and look, the client renderers and model
 * layers, the asset and language resources, and the config files written to disk. Before loading,
 * the common config file is seeded with an out-of-range value. That is why this class calls
 * ModLoader.load itself instead of TestMod.load. Every test only reads the registries and files
 * that @BeforeAll set up.
 */
package com.lordatec.tpotag;

import static org.junit.jupiter.api.Assertions.*;

import com.lordatec.tpotag.client.model.AbscessorModel;
import com.lordatec.tpotag.client.model.ChaosGolemModel;
import com.lordatec.tpotag.core.config.TPotAGCommon;
import com.lordatec.tpotag.core.registry.TPotAGBlockEntities;
import com.lordatec.tpotag.core.registry.TPotAGBlocks;
import com.lordatec.tpotag.core.registry.TPotAGCreativeTabs;
import com.lordatec.tpotag.core.registry.TPotAGEntities;
import com.lordatec.tpotag.core.registry.TPotAGItems;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class LoadClientTest {
    static Path gameDir;

    @BeforeAll
    static void load() throws Exception {
        // A common config left with an out-of-range value, before the mod loads.
        gameDir = Files.createTempDirectory("tpotag");
        Path common = gameDir.resolve("config/tpotag/tpotag-common.toml");
        Files.createDirectories(common.getParent());
        // 9999 lies outside the range the common config accepts for abscessCharge, so loading must
        // replace it; the config test expects the default 128 afterwards.
        Files.writeString(common, "[abscess]\nabscessCharge = 9999\n");
        // The file is written before this call so that the loader reads the seeded file instead of
        // creating a default one.
        ModLoader.load(Dist.CLIENT, gameDir);
    }

    static <V> List<String> ids(IForgeRegistry<V> registry) {
        // Keeps only the ids in the tpotag namespace and returns their paths. The list assertions
        // below depend on the order in which getKeys returns them.
        return registry.getKeys().stream().filter(id -> id.getNamespace().equals("tpotag")).map(ResourceLocation::getPath).toList();
    }

    @Test
    void registersTheModsContent() {
        assertEquals(16, ids(ForgeRegistries.BLOCKS).size());
        assertEquals(22, ids(ForgeRegistries.ITEMS).size());
        assertEquals(List.of("chaos_core", "abscess", "obelisk"), ids(ForgeRegistries.BLOCK_ENTITY_TYPES));
        assertEquals(List.of("abscessor", "chaos_golem"), ids(ForgeRegistries.ENTITY_TYPES));
        assertEquals(List.of("dark_boat", "day_boat", "night_boat"), ids(ForgeRegistries.PAINTING_VARIANTS));
        // Every painting variant in the registry must report a width and height of 16.
        ForgeRegistries.PAINTING_VARIANTS.getValues().forEach(p -> assertEquals(List.of(16, 16), List.of(p.getWidth(), p.getHeight())));
        // Attributes come from the mod's EntityAttributeCreationEvent listener.
        assertEquals(40.0F, TPotAGEntities.CHAOS_GOLEM.get().m_20615_(new ServerLevel()).getHealth());

        List<Item> shown = TPotAGCreativeTabs.TPOTAG.get().getDisplayItems().stream().map(ItemStack::m_41720_).toList();
        // The tab shows 22 entries, the same count as the mod's items. The index checks below pin
        // its order: the chaos fetter and shell blocks come first, the chaos catalyst and crystal
        // sit at 12 and 13, and the golem egg is last at 21.
        assertEquals(22, shown.size());
        assertEquals(List.of(TPotAGBlocks.CHAOS_FETTER.get().m_5456_(), TPotAGBlocks.CHAOS_SHELL_BLOCK.get().m_5456_()), shown.subList(0, 2));
        assertEquals(List.of(TPotAGItems.CHAOS_SHINE_CATALYST.get(), TPotAGBlocks.CHAOS_SHINE_CRYSTAL.get().m_5456_()), shown.subList(12, 14));
        assertEquals(TPotAGItems.CHAOS_GOLEM_SPAWN_EGG.get(), shown.get(21));
        assertEquals(TPotAGBlocks.CHAOS_SHINE_CRYSTAL.get().m_5456_(), TPotAGCreativeTabs.TPOTAG.get().getIconItem().m_41720_());
        // The name is resolved through the loaded language, so this also proves the tab's title
        // key is translated.
        assertEquals("TPotAG", TPotAGCreativeTabs.TPOTAG.get().getDisplayName().getString());
    }

    @Test
    void clientHasRenderersAndLayers() {
        // These renderers come from client-only listeners; LoadServerTest asserts that the same
        // lookups are null on a dedicated server.
        assertNotNull(ModLoader.entityRenderer(TPotAGEntities.ABSCESSOR.get()));
        assertNotNull(ModLoader.entityRenderer(TPotAGEntities.CHAOS_GOLEM.get()));
        assertNotNull(ModLoader.blockEntityRenderer(TPotAGBlockEntities.OBELISK.get()));
        assertTrue(ModLoader.layerDefinitions().containsKey(AbscessorModel.LAYER_LOCATION));
        assertTrue(ModLoader.layerDefinitions().containsKey(ChaosGolemModel.LAYER_LOCATION));
    }

    @Test
    void everyBlockAndItemHasItsResources() {
        ClassLoader loader = getClass().getClassLoader();
        for (String block : ids(ForgeRegistries.BLOCKS)) {
            // Every mod block needs both a blockstate file and a block model file; the block id is
            // the failure message.
            assertNotNull(loader.getResource("assets/tpotag/blockstates/" + block + ".json"), block);
            assertNotNull(loader.getResource("assets/tpotag/models/block/" + block + ".json"), block);
        }
        for (Item item : ForgeRegistries.ITEMS.getValues()) {
            String key = item.getDescriptionId();
            // A key with no entry in the language data comes back as the key itself, so inequality
            // proves the lang file defines a name for the item.
            assertNotEquals(key, Component.m_237115_(key).getString());
            assertNotNull(loader.getResource("assets/tpotag/models/item/" + ForgeRegistries.ITEMS.getKey(item).getPath() + ".json"), key);
        }
        for (String entity : ids(ForgeRegistries.ENTITY_TYPES)) {
            // The same translation check for entities, with the key built as entity.tpotag.<id>.
            assertNotEquals("entity.tpotag." + entity, Component.m_237115_("entity.tpotag." + entity).getString());
        }
        // Placed paintings are chosen only among the variants of the placeable tag.
        JsonObject placeable = JsonParser.parseReader(new InputStreamReader(loader.getResourceAsStream("data/minecraft/tags/painting_variant/placeable.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        // The placeable tag must list exactly the mod's variants, written as tpotag:<id>. The
        // lists are compared in order, so the tag file has to follow registry order.
        assertEquals(ids(ForgeRegistries.PAINTING_VARIANTS).stream().map(id -> "tpotag:" + id).toList(),
                placeable.getAsJsonArray("values").asList().stream().map(JsonElement::getAsString).toList());
    }

    @Test
    void configsAreWrittenWithDefaultsAndCorrected() throws Exception {
        String raids = Files.readString(gameDir.resolve("config/tpotag/tpotag-raids.toml"));
        // The raids file does not exist beforehand, so its default interval of 30 and its comment
        // line prove that the loader wrote it.
        assertTrue(raids.contains("obeliskRaidInterval = 30"), raids);
        assertTrue(raids.contains("#Mob count for Obelisk raid"), raids);
        // The out-of-range value is reset to its default, in memory and in the file.
        assertEquals(128, TPotAGCommon.getAbscessCharge());
        String common = Files.readString(gameDir.resolve("config/tpotag/tpotag-common.toml"));
        assertTrue(common.contains("abscessCharge = 128"), common);
        // Other keys in the common file are filled in with their defaults too, for example size
        // 2048.
        assertTrue(common.contains("size = 2048"), common);
    }
}
