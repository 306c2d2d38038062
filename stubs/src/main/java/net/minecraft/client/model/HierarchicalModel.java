// Stand-in for Minecraft 1.20.1's HierarchicalModel: an entity model with one ModelPart tree and keyframe animations.
package net.minecraft.client.model;

import java.util.Optional;
import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.animation.*;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import org.joml.Vector3f;

public abstract class HierarchicalModel<E extends Entity> extends EntityModel<E> {
    private final Vector3f cache = new Vector3f();

    public abstract ModelPart m_142109_();

    public void m_7695_(PoseStack poseStack, VertexConsumer consumer, int light, int overlay, float r, float g, float b, float a) {
        m_142109_().m_104306_(poseStack, consumer, light, overlay, r, g, b, a);
    }

    /**
     * Unlike Minecraft, where the name root returns the root part itself, this stub only finds
     * parts held as a named child of some part in the tree.
     */
    public Optional<ModelPart> m_233393_(String name) {
        return m_142109_().m_171331_().filter(p -> p.m_233562_(name)).findFirst().map(p -> p.m_171324_(name));
    }

    protected void m_233381_(AnimationState state, AnimationDefinition def, float ageInTicks) {
        m_233385_(state, def, ageInTicks, 1.0F);
    }

    protected void m_233385_(AnimationState state, AnimationDefinition def, float ageInTicks, float speed) {
        state.m_216974_(ageInTicks, speed);
        if (state.m_216984_())
            KeyframeAnimations.m_232319_(this, def, state.m_216981_(), 1.0F, cache);
    }
}
