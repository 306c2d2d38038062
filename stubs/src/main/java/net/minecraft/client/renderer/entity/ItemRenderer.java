// Stand-in for Minecraft 1.20.1's ItemRenderer: draws an item as one textured unit quad at the current pose.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.renderer.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemRenderer {
    /**
     * Ignores the display context, level and seed and draws only the flat item texture, while
     * Minecraft renders the baked model with its transforms.
     */
    public void m_269128_(ItemStack stack, ItemDisplayContext context, int light, int overlay, PoseStack poseStack, MultiBufferSource buffers, Level level, int seed) {
        if (stack.m_41619_())
            return;
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
        VertexConsumer vc = buffers.m_6299_(RenderType.entityCutoutNoCull(ResourceLocation.fromNamespaceAndPath(id.getNamespace(), "textures/item/" + id.getPath() + ".png")));
        PoseStack.Pose pose = poseStack.m_85850_();
        for (int i = 0; i < 4; i++) {
            float u = i == 1 || i == 2 ? 1 : 0, v = i < 2 ? 1 : 0;
            pose.vertex(vc, u - 0.5F, 0.5F - v, 0, 1, 1, 1, 1, u, v, overlay, light, 0, 0, 1);
        }
    }
}
