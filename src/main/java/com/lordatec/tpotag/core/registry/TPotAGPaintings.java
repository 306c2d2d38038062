/*
 * Declares three painting variants in the mod namespace, each created lazily by a supplier in one
 * deferred register. None of them exists until register(eventBus) attaches that register to the
 * mod event bus.
 */
package com.lordatec.tpotag.core.registry;

import net.minecraft.world.entity.decoration.PaintingVariant;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class TPotAGPaintings {
    public static final DeferredRegister<PaintingVariant> PAINTING_VARIANTS = DeferredRegister.create(ForgeRegistries.PAINTING_VARIANTS, "tpotag");

    /**
     * All three variants use the same 16 by 16 size passed to the PaintingVariant constructor, and
     * each supplier runs once when the registry fires.
     */
    public static final RegistryObject<PaintingVariant> DARK_BOAT = PAINTING_VARIANTS.register("dark_boat", () -> new PaintingVariant(16, 16));
    public static final RegistryObject<PaintingVariant> DAY_BOAT = PAINTING_VARIANTS.register("day_boat", () -> new PaintingVariant(16, 16));
    public static final RegistryObject<PaintingVariant> NIGHT_BOAT = PAINTING_VARIANTS.register("night_boat", () -> new PaintingVariant(16, 16));

    public static void register(IEventBus eventBus) {
        PAINTING_VARIANTS.register(eventBus);
    }
}
