// Stand-in for Minecraft 1.20.1's AnimationState: whether an animation runs and its elapsed milliseconds.
package net.minecraft.world.entity;


public class AnimationState {
    private long lastTime = Long.MAX_VALUE, accumulated;

    public void m_216977_(int tickCount) { lastTime = tickCount * 50L; accumulated = 0; }
    public void m_216973_() { lastTime = Long.MAX_VALUE; }
    public boolean m_216984_() { return lastTime != Long.MAX_VALUE; }
    public long m_216981_() { return accumulated; }

    public void m_216974_(float ageInTicks, float speed) {
        if (!m_216984_()) return;
        long now = (long) Math.floor(ageInTicks * 50.0);
        accumulated += (long) ((now - lastTime) * speed);
        lastTime = now;
    }
}
