/*
 * Renders the chaos golem with its base texture and then a second, glowing pass. The constructor
 * builds the model from its layer, sets a 0.6 shadow radius, and adds a layer that redraws the
 * same model with the emissive texture.
 */
package com.lordatec.tpotag.client.renderer;

import com.lordatec.tpotag.TPotAG;
import com.lordatec.tpotag.client.model.ChaosGolemModel;
import com.lordatec.tpotag.common.entity.ChaosGolemEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

public class ChaosGolemRenderer extends MobRenderer<ChaosGolemEntity, ChaosGolemModel> {
    private static final ResourceLocation TEXTURE = TPotAG.resource("textures/entity/chaos_golem/chaos_golem.png");
    private static final ResourceLocation EMISSIVE_TEXTURE = TPotAG.resource("textures/entity/chaos_golem/chaos_golem_emissive.png");

    public ChaosGolemRenderer(EntityRendererProvider.Context context) {
        super(context, new ChaosGolemModel(context.m_174023_(ChaosGolemModel.LAYER_LOCATION)), 0.6F);

        // The layer draws the parent model handed over from this renderer, so it reuses the pose
        // the main pass has just set for this frame.
        this.m_115326_(new RenderLayer<ChaosGolemEntity, ChaosGolemModel>(this) {
            @Override
            public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight,
                                ChaosGolemEntity entity, float limbSwing, float limbSwingAmount,
                                float partialTick, float ageInTicks,
                                float netHeadYaw, float headPitch) {


                // This RenderType will make the texture both take light and always shine bright just like vanilla
                RenderType emissiveRenderType = RenderType.m_234338_(EMISSIVE_TEXTURE);

                // This tells the renderer to expect to be rendering an emissive texture
                VertexConsumer emissiveConsumer = buffer.m_6299_(emissiveRenderType);
                // The fixed packed light value replaces the entity's own packedLight, so this pass
                // ignores the light at the golem's position. Colour and alpha are all 1.0, which
                // leaves the texture untinted and opaque.
                this.m_117386_().m_7695_(poseStack, emissiveConsumer, 0xF00000, OverlayTexture.f_118083_,
                        1.0f, 1.0f, 1.0f, 1.0f);
            }
        });
    }

    @Override
    public ResourceLocation m_5478_(ChaosGolemEntity entity) {
        return TEXTURE;
    }
}
