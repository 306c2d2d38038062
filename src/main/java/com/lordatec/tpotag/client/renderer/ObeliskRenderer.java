/*
 * Draws the item held by an obelisk block entity as a spinning, bobbing display above the block.
 * Nothing is drawn without a crystal. Otherwise the pose is pushed, moved, turned and scaled
 * according to the item type, the stack is rendered as a ground item, and the pose is popped.
 */
package com.lordatec.tpotag.client.renderer;

import com.lordatec.tpotag.common.block.ShineCrystal;
import com.lordatec.tpotag.common.entity.ObeliskBlockEntity;
import com.lordatec.tpotag.common.item.ShineCatalyst;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

public class ObeliskRenderer implements BlockEntityRenderer<ObeliskBlockEntity> {
    private final ItemRenderer itemRenderer;

    public ObeliskRenderer(BlockEntityRendererProvider.Context context) {
        this.itemRenderer = context.m_234447_();
    }

    @Override
    public void m_6922_(ObeliskBlockEntity be, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {

        if (!be.hasCrystal()) {
            return;
        }

        ItemStack crystalStack = be.getCrystal();

        poseStack.m_85836_();

        // partialTick moves the stored angle forward between ticks so the spin stays smooth. For
        // example, with angle 80, ROTATION_SPEED 20 and partialTick 0.5 the result is 90, whose
        // sine of 1 lifts the item by 0.05, so it bobs within ±0.05 blocks.
        float rotation = (be.getRotation() + partialTick * ObeliskBlockEntity.ROTATION_SPEED) % 360.0F;
        float bobbingY = Mth.m_14031_(rotation * ((float)Math.PI / 180F)) * 0.05F;

        float yOffset = 1.0f;
        float scaleMultiplier = 1.0f;

        // Catalysts are drawn four times larger and lowered to -0.25, crystal block items sit at
        // 0.875, and anything else keeps height 1 and scale 1.
        if (crystalStack.m_41720_() instanceof ShineCatalyst) {
            yOffset = -0.25F;
            scaleMultiplier = 4.0F;
        } else if (Block.m_49814_(crystalStack.m_41720_()) instanceof ShineCrystal) {
            yOffset = 0.875f;
            scaleMultiplier = 1.0f;
        }

        poseStack.m_85837_(0.5, yOffset + bobbingY, 0.5);
        poseStack.m_252781_(Axis.f_252436_.m_252977_(-rotation));
        poseStack.m_85841_(scaleMultiplier, scaleMultiplier, scaleMultiplier);

        itemRenderer.m_269128_(crystalStack, ItemDisplayContext.GROUND, packedLight, packedOverlay, poseStack, bufferSource, be.m_58904_(), 0);

        // Popping restores the shared pose stack so later renderers are not left offset.
        poseStack.m_85849_();
    }
}
