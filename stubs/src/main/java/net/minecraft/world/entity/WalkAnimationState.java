// Stand-in for Minecraft 1.20.1's WalkAnimationState: limb swing speed and position from movement.
package net.minecraft.world.entity;

public class WalkAnimationState {
    private float speed;

    public float m_267731_() { return speed; }

    /**
     * No limb position is kept here, unlike Minecraft.
     */
    public void update(float movement, float factor) {
        speed += (Math.min(movement, 1) - speed) * factor;
    }
}
