// Stand-in for Minecraft 1.20.1's Goal: one AI behaviour; the defaults do nothing.
package net.minecraft.world.entity.ai.goal;

public abstract class Goal {
    public boolean canUse() { return false; }
    public boolean canContinueToUse() { return canUse(); }
    public void start() {}
    public void tick() {}
    public void stop() {}
}
