package com.lordatec.tpotag.core.registry;

import com.lordatec.tpotag.common.item.ShineCatalyst;

import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Items of the mod; TPotAGBlocks adds each block's BlockItem to ITEMS as well.
 */
public class TPotAGItems {

    /**
     * The client and server tests count only ids in this namespace and expect 22 items, the block
     * items included.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "tpotag");

    /**
     * The three catalysts hold a charge, so they do not stack.
     */
    public static final RegistryObject<Item> CHAOS_SHINE_CATALYST = ITEMS.register("chaos_shine_catalyst",
            () -> new ShineCatalyst(new Item.Properties().m_41487_(1)));

    /**
     * All three catalysts are the same class with the same properties; only the registry name
     * tells them apart.
     */
    public static final RegistryObject<Item> SHINE_CATALYST = ITEMS.register("shine_catalyst",
            () -> new ShineCatalyst(new Item.Properties().m_41487_(1)));

    public static final RegistryObject<Item> ORDER_SHINE_CATALYST = ITEMS.register("order_shine_catalyst",
            () -> new ShineCatalyst(new Item.Properties().m_41487_(1)));

    /**
     * Dropped by the chaos golem.
     */
    public static final RegistryObject<Item> CHAOS_SHELL = ITEMS.register("chaos_shell",
            () -> new Item(new Item.Properties()));

    /**
     * Spawn eggs take the entity type's RegistryObject, which is resolved only when an egg is used.
     */
    public static final RegistryObject<Item> ABSCESSOR_SPAWN_EGG = ITEMS.register("abscessor_spawn_egg",
            () -> new ForgeSpawnEggItem(TPotAGEntities.ABSCESSOR, 0x3B1F2B, 0xA13D63, new Item.Properties()));

    /**
     * The creative-tab test expects this egg last, at index 21 of 22.
     */
    public static final RegistryObject<Item> CHAOS_GOLEM_SPAWN_EGG = ITEMS.register("chaos_golem_spawn_egg",
            () -> new ForgeSpawnEggItem(TPotAGEntities.CHAOS_GOLEM, 0x191919, 0x7A2FB0, new Item.Properties()));

    /**
     * Must be attached to the mod event bus during mod construction, or no item is registered.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
