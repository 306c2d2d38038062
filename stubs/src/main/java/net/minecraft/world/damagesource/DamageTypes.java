// Stand-in for Minecraft 1.20.1's DamageTypes: keys of the damage types in registry "damage_type".
package net.minecraft.world.damagesource;

import net.minecraft.core.Registry;
import net.minecraft.resources.*;

public class DamageTypes {
    public static final ResourceKey<DamageType> f_268585_ = key("cactus"), f_268722_ = key("drown"), f_268671_ = key("fall"),
        f_268612_ = key("in_wall"), f_268493_ = key("wither"), f_268641_ = key("wither_skull"), ARROW = key("arrow"),
        TRIDENT = key("trident"), MOB_PROJECTILE = key("mob_projectile"), FIREBALL = key("fireball"), THROWN = key("thrown"),
        GENERIC = key("generic"), MOB_ATTACK = key("mob_attack"), PLAYER_ATTACK = key("player_attack");

    private static ResourceKey<DamageType> key(String id) {
        ResourceKey<Registry<DamageType>> registry = ResourceKey.createRegistryKey(new ResourceLocation("damage_type"));
        return ResourceKey.create(registry, new ResourceLocation(id));
    }
}
