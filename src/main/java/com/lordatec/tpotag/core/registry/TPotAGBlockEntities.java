/*
 * Registers three block entity types under the "tpotag" namespace, each tied to one block from
 * TPotAGBlocks: chaos core, abscess and obelisk. register must be called with the event bus, or
 * none of the types get registered.
 */
package com.lordatec.tpotag.core.registry;

import com.lordatec.tpotag.common.entity.AbscessEntity;
import com.lordatec.tpotag.common.entity.CoreBlockEntity;
import com.lordatec.tpotag.common.entity.ObeliskBlockEntity;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class TPotAGBlockEntities {

    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY_TYPES = DeferredRegister
            .create(ForgeRegistries.BLOCK_ENTITY_TYPES, "tpotag");

    public static final RegistryObject<BlockEntityType<CoreBlockEntity>> CHAOS_CORE = BLOCK_ENTITY_TYPES.register(
            "chaos_core",
            () -> BlockEntityType.Builder.m_155273_(CoreBlockEntity::new,
                    TPotAGBlocks.CHAOS_CORE.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<AbscessEntity>> ABSCESS = BLOCK_ENTITY_TYPES.register(
            "abscess",
            () -> BlockEntityType.Builder.m_155273_(AbscessEntity::new,
                    TPotAGBlocks.ABSCESS.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<ObeliskBlockEntity>> OBELISK = BLOCK_ENTITY_TYPES.register(
            "obelisk",
            () -> BlockEntityType.Builder.m_155273_(ObeliskBlockEntity::new,
                    TPotAGBlocks.OBELISK.get()).m_58966_(null));

    public static void register(IEventBus eventBus) {
        TPotAGBlockEntities.BLOCK_ENTITY_TYPES.register(eventBus);
    }

}
