// Stand-in for Minecraft 1.20.1's DamageSource: a damage type key with its direct and causing entities.
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.*;
import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final ResourceKey<DamageType> type;
    private final Entity direct;

    public DamageSource(ResourceKey<DamageType> type, Entity direct, Entity causing) {
        // Drops causing; vanilla returns it from getEntity.
        this.type = type; this.direct = direct;
    }

    public boolean m_276093_(ResourceKey<DamageType> key) { return type.equals(key); }
    public boolean m_269533_(TagKey<DamageType> tag) { return DamageTypeTags.contains(tag, type); }
    public Entity m_7640_() { return direct; }
}
