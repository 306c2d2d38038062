// Stand-in for Minecraft 1.20.1's NearestAttackableTargetGoal: targets the nearest living entity of a class within follow range.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends Goal {
    private final Mob mob;
    private final Class<T> targetType;
    private T found;
    /**
     * mustSee is ignored in this stub.
     */
    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) { this.mob = mob; this.targetType = targetType; }
    private double range() { return mob.m_21133_(Attributes.f_22277_); }
    /**
     * Searches on every call here; Minecraft by default searches only on a random one in ten
     * ticks.
     */
    @Override public boolean canUse() {
        found = null;
        for (T e : mob.m_9236_().m_45976_(targetType, mob.getBoundingBox().m_82400_(range())))
            if (e != mob && e.m_6084_() && mob.m_20280_(e) <= range() * range() && (found == null || mob.m_20280_(e) < mob.m_20280_(found))) found = e;
        return found != null;
    }
    @Override public boolean canContinueToUse() {
        LivingEntity t = mob.m_5448_();
        return t != null && t.m_6084_() && mob.m_20280_(t) <= range() * range();
    }
    @Override public void start() { mob.m_6710_(found); }
    @Override public void stop() { mob.m_6710_(null); }
}
