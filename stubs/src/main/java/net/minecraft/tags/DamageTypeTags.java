// Stand-in for Minecraft 1.20.1's DamageTypeTags: the projectile damage type tag and its members.
package net.minecraft.tags;

import java.util.Set;
import net.minecraft.resources.*;
import net.minecraft.world.damagesource.*;

public class DamageTypeTags {
    public static final TagKey<DamageType> f_268524_ = new TagKey<>(ResourceKey.createRegistryKey(new ResourceLocation("damage_type")), new ResourceLocation("is_projectile"));
    private static final Set<ResourceKey<DamageType>> PROJECTILES =
        Set.of(DamageTypes.ARROW, DamageTypes.TRIDENT, DamageTypes.MOB_PROJECTILE, DamageTypes.FIREBALL, DamageTypes.f_268641_, DamageTypes.THROWN);

    /**
     * Any other tag gives false here, and membership comes from a fixed list rather than loaded
     * tag data.
     */
    public static boolean contains(TagKey<DamageType> tag, ResourceKey<DamageType> type) { return tag.equals(f_268524_) && PROJECTILES.contains(type); }
}
