/*
 * Declares a deferred biome register for the "tpotag" namespace and hooks it to the mod event bus
 * once register is called.
 */
package com.lordatec.tpotag.core.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.biome.Biome;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;

@Mod.EventBusSubscriber
public class TPotAGBiomes {
    /**
     * Entries added here are created only after this register is attached to an event bus.
     */
    public static final DeferredRegister<Biome> BIOMES = DeferredRegister.create(Registries.f_256952_, "tpotag");

    private static Biome createBiome() {
        return null;
    }

    /**
     * Pass the mod event bus so the queued biome entries are registered when its registry events
     * fire.
     */
    public static void register(IEventBus modEventBus) {
        BIOMES.register(modEventBus);
    }
}
