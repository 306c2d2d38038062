// Stand-in for Minecraft 1.20.1's Entity: position, rotation, motion, synced data and removal in a Level.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.*;

public abstract class Entity {
    private final EntityType<?> type;
    private final Level level;
    private double x, y, z;
    private float yRot, xRot, nextStep = 1;
    private Vec3 delta = Vec3.ZERO;
    private boolean removed, shift;
    public int f_19797_;
    public float f_19859_, f_19788_;
    protected final RandomSource f_19796_;
    protected final SynchedEntityData f_19804_;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        f_19796_ = level.getRandom();
        f_19804_ = new SynchedEntityData(this);
        m_8097_();
    }

    protected abstract void m_8097_();
    protected void m_7380_(CompoundTag tag) {}
    protected void m_7378_(CompoundTag tag) {}
    public EntityType<?> getType() { return type; }
    public Level m_9236_() { return level; }
    public double m_20185_() { return x; }
    public double getY() { return y; }
    public double m_20189_() { return z; }
    public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public void m_6027_(double x, double y, double z) { setPos(x, y, z); }
    public void m_7678_(double x, double y, double z, float yRot, float xRot) { setPos(x, y, z); f_19859_ = this.yRot = yRot; this.xRot = xRot; }
    public float getYRot() { return yRot; }
    public void m_146922_(float yRot) { this.yRot = yRot; }
    public float getXRot() { return xRot; }
    public float getYHeadRot() { return 0; }
    public void m_5616_(float rot) {}
    public void m_274367_(float step) {}
    public BlockPos m_20183_() { return BlockPos.containing(x, y, z); }
    public Vec3 m_20184_() { return delta; }
    public void m_20256_(Vec3 v) { delta = v; }
    public AABB getBoundingBox() { double w = type.getWidth() / 2.0; return new AABB(x - w, y, z - w, x + w, y + type.getHeight(), z + w); }
    public double m_20280_(Entity e) { return (x - e.x) * (x - e.x) + (y - e.y) * (y - e.y) + (z - e.z) * (z - e.z); }
    public void m_146870_() { removed = true; }
    public boolean isRemoved() { return removed; }
    public boolean m_6084_() { return !removed; }
    public boolean m_6469_(DamageSource source, float amount) { return false; }
    public void m_7822_(byte id) {}
    /**
     * Only adds the sound to the level's list and ignores volume and pitch, while Minecraft plays
     * it unless the entity is silent.
     */
    public void m_5496_(SoundEvent sound, float volume, float pitch) { level.sounds.add(sound); }
    protected void m_7355_(BlockPos pos, BlockState state) {}
    protected float m_6059_() { return (int) f_19788_ + 1; }
    public DamageSources m_269291_() { return new DamageSources(); }
    public void setShiftKeyDown(boolean down) { shift = down; }
    public boolean isShiftKeyDown() { return shift; }

    /**
     * Moves by the motion with no collision or gravity, while in Minecraft moving and step sounds
     * happen in move, not in tick.
     */
    public void m_8119_() {
        f_19797_++;
        f_19859_ = yRot;
        setPos(x + delta.x, y + delta.y, z + delta.z);
        f_19788_ += (float) Math.sqrt(delta.x * delta.x + delta.z * delta.z);
        if (f_19788_ > nextStep) {
            nextStep = m_6059_();
            BlockPos below = m_20183_().m_7495_();
            m_7355_(below, level.m_8055_(below));
        }
    }
}
