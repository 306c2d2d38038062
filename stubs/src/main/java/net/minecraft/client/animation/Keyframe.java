// Stand-in for Minecraft 1.20.1's Keyframe: a target value at a time (seconds) and how to reach it.
package net.minecraft.client.animation;

import org.joml.Vector3f;

public record Keyframe(float timestamp, Vector3f target, AnimationChannel.Interpolation interpolation) {
}
