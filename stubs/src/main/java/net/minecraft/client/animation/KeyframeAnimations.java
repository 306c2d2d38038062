// Stand-in for Minecraft 1.20.1's KeyframeAnimations: applies an AnimationDefinition at a time to a model's parts.
package net.minecraft.client.animation;

import net.minecraft.client.model.HierarchicalModel;
import org.joml.Vector3f;

public class KeyframeAnimations {
    public static void m_232319_(HierarchicalModel<?> model, AnimationDefinition def, long elapsedMillis, float scale, Vector3f cache) {
        // Unlike Minecraft, which only wraps time for looping animations and lets one-shot time
        // run past lengthInSeconds, this stub stops one-shot time at the length.
        float len = def.lengthInSeconds(), t = def.looping() ? elapsedMillis / 1000.0F % len : Math.min(elapsedMillis / 1000.0F, len);
        def.boneAnimations().forEach((bone, channels) -> model.m_233393_(bone).ifPresent(part -> {
            for (AnimationChannel channel : channels) {
                Keyframe[] k = channel.keyframes();
                int from = 0;
                while (from + 1 < k.length && k[from + 1].timestamp() <= t)
                    from++;
                int to = Math.min(from + 1, k.length - 1);
                float span = k[to].timestamp() - k[from].timestamp();
                float alpha = span > 0 ? Math.max(0, Math.min(1, (t - k[from].timestamp()) / span)) : 0;
                channel.target().apply(part, k[to].interpolation().apply(cache, alpha, k, from, to, scale));
            }
        }));
    }

    public static Vector3f m_253186_(float x, float y, float z) {
        return new Vector3f(x, y, z).mul((float) Math.PI / 180);
    }

    public static Vector3f m_253004_(double x, double y, double z) {
        return new Vector3f((float) (x - 1), (float) (y - 1), (float) (z - 1));
    }
}
