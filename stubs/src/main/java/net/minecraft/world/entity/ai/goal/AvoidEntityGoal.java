// Stand-in for Minecraft 1.20.1's AvoidEntityGoal: here it never runs.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.*;

public class AvoidEntityGoal<T extends LivingEntity> extends Goal {
    public AvoidEntityGoal(PathfinderMob mob, Class<T> avoid, float maxDist, double walkSpeed, double sprintSpeed) {}
}
