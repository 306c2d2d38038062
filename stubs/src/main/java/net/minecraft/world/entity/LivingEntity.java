// Stand-in for Minecraft 1.20.1's LivingEntity: attributes, health, death with loot, knockback, hands, walk animation.
package net.minecraft.world.entity;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.phys.Vec3;

public abstract class LivingEntity extends Entity {
    private final AttributeSupplier attributes;
    private float health;
    private final ItemStack[] hands = {ItemStack.f_41583_, ItemStack.f_41583_};
    public final WalkAnimationState f_267362_ = new WalkAnimationState();
    public float f_20883_, f_20884_, f_20886_, yHeadRot;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        attributes = DefaultAttributes.getSupplier(type);
        if (attributes == null) throw new IllegalStateException("No attributes for entity type " + type);
        health = getMaxHealth();
    }

    public static AttributeSupplier.Builder createLivingAttributes() {
        return AttributeSupplier.builder().add(Attributes.f_22276_).add(Attributes.f_22279_).add(Attributes.f_22278_);
    }

    @Override protected void m_8097_() {}
    public double m_21133_(Attribute attribute) { return attributes.getValue(attribute); }
    public float getMaxHealth() { return (float) m_21133_(Attributes.f_22276_); }
    public float getHealth() { return health; }
    public void setHealth(float h) { health = Math.max(0, Math.min(h, getMaxHealth())); }
    @Override public boolean m_6084_() { return !isRemoved() && health > 0; }

    /** Server only; at 0 health a mob drops its loot table's items; then it is discarded. */
    @Override public boolean m_6469_(DamageSource source, float amount) {
        // Unlike Minecraft, there is no armor reduction and no invulnerability period after a hit,
        // and at zero health the entity is discarded at once instead of playing a death animation.
        if (m_9236_().m_5776_() || !m_6084_()) return false;
        setHealth(health - amount);
        SoundEvent s = health > 0 ? m_7975_(source) : m_5592_();
        if (s != null) m_5496_(s, 1, 1);
        if (health > 0) return true;
        if (this instanceof Mob m && m.m_7582_() != null) for (ItemStack stack : LootTable.getDrops(m.m_7582_(), null))
            m_9236_().m_7967_(new ItemEntity(m_9236_(), m_20185_(), getY(), m_20189_(), stack));
        m_146870_();
        return true;
    }

    public void m_147240_(double strength, double x, double z) {
        strength *= 1 - m_21133_(Attributes.f_22278_);
        double len = Math.sqrt(x * x + z * z);
        if (strength <= 0 || len < 1e-5) return;
        Vec3 d = m_20184_();
        // Vertical motion is left unchanged here, unlike Minecraft, which also lifts an entity
        // that is on the ground.
        m_20256_(new Vec3(d.x / 2 - x / len * strength, d.y, d.z / 2 - z / len * strength));
    }

    public ItemStack m_21120_(InteractionHand hand) { return hands[hand.ordinal()]; }
    public void m_21008_(InteractionHand hand, ItemStack stack) { hands[hand.ordinal()] = stack; }
    public MobType m_6336_() { return MobType.f_21640_; }
    protected SoundEvent m_7975_(DamageSource source) { return null; }
    protected SoundEvent m_5592_() { return null; }
    @Override public float getYHeadRot() { return yHeadRot; }
    @Override public void m_5616_(float rot) { yHeadRot = rot; }

    public void m_8107_() {
        Vec3 d = m_20184_();
        m_20256_(new Vec3(Math.abs(d.x) < 0.003 ? 0 : d.x * 0.546, d.y, Math.abs(d.z) < 0.003 ? 0 : d.z * 0.546));
    }

    @Override public void m_8119_() {
        double x = m_20185_(), z = m_20189_();
        f_20884_ = f_20883_;
        f_20886_ = yHeadRot;
        super.m_8119_();
        m_8107_();
        x -= m_20185_(); z -= m_20189_();
        f_267362_.update((float) Math.sqrt(x * x + z * z) * 4, 0.4f);
    }
}
