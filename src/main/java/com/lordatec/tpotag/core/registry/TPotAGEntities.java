/*
 * Registers two monster entity types with Forge through a deferred register and supplies each
 * one's attribute set. Each public field hands a configured builder to registerEntity, which puts
 * off the final build until Forge fills the entity registry. register(eventBus) must therefore be
 * called on the mod event bus before the fields' get() can return anything. registerAttributes is
 * subscribed to the same mod bus by the class annotation, and it reads those registry objects once
 * they are filled.
 */
package com.lordatec.tpotag.core.registry;

import com.lordatec.tpotag.common.entity.AbscessorEntity;
import com.lordatec.tpotag.common.entity.ChaosGolemEntity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(modid = "tpotag", bus = Mod.EventBusSubscriber.Bus.MOD)
public class TPotAGEntities {

    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "tpotag");

    public static final RegistryObject<EntityType<AbscessorEntity>> ABSCESSOR = TPotAGEntities.registerEntity(
            "abscessor",
            EntityType.Builder.m_20704_(AbscessorEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.5f, 0.2f)
                    .setTrackingRange(64)
                    .setUpdateInterval(3)
                    .m_20719_());

    public static final RegistryObject<EntityType<ChaosGolemEntity>> CHAOS_GOLEM = TPotAGEntities.registerEntity(
            "chaos_golem",
            EntityType.Builder.m_20704_(ChaosGolemEntity::new, MobCategory.MONSTER)
                    .m_20699_(1.4f, 1.8f)
                    .setTrackingRange(64)
                    .setUpdateInterval(3)
                    .m_20719_());

    private static <T extends Entity> RegistryObject<EntityType<T>> registerEntity(String id, EntityType.Builder<T> builder) {
        // The supplier captures both the builder and the id, so each entity type is built only
        // when the registry fires, and the same id serves as registry name and build argument.
        return ENTITIES.register(id, () -> builder.m_20712_(id));
    }

    public static void register(IEventBus eventBus) {
        ENTITIES.register(eventBus);
    }

    @SubscribeEvent
    public static void registerAttributes(EntityAttributeCreationEvent event) {
        // get() is called here rather than at class load because the registry objects only hold
        // their types once entity registration has run.
        event.put(ABSCESSOR.get(), AbscessorEntity.createAttributes().m_22265_());
        event.put(CHAOS_GOLEM.get(), ChaosGolemEntity.createAttributes().m_22265_());
    }
}
