// Stand-in for Minecraft 1.20.1's MeleeAttackGoal: walks to a living target and hits it in reach, every 20 ticks at most.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class MeleeAttackGoal extends Goal {
    private final PathfinderMob mob;
    private final double speed;
    private int cooldown;
    public MeleeAttackGoal(PathfinderMob mob, double speed, boolean followUnseen) { this.mob = mob; this.speed = speed; }
    @Override public boolean canUse() { return mob.m_5448_() != null && mob.m_5448_().m_6084_(); }
    @Override public void start() { cooldown = 0; }
    @Override public void tick() {
        LivingEntity t = mob.m_5448_();
        if (cooldown > 0) cooldown--;
        double w = mob.getType().getWidth() * 2, dx = t.m_20185_() - mob.m_20185_(), dz = t.m_20189_() - mob.m_20189_(), len = Math.sqrt(dx * dx + dz * dz);
        if (mob.m_20280_(t) <= w * w + t.getType().getWidth()) {
            if (cooldown == 0) { mob.m_7327_(t); cooldown = 20; }
        } else if (len > 0) {
            double step = Math.min(mob.m_21133_(Attributes.f_22279_) * speed, len) / len;
            // Moves in a straight line by setting the position, ignoring blocks, unlike Minecraft,
            // which follows a path from the navigator.
            mob.setPos(mob.m_20185_() + dx * step, mob.getY(), mob.m_20189_() + dz * step);
            mob.m_146922_((float) Math.toDegrees(Math.atan2(-dx, dz)));
        }
    }
}
