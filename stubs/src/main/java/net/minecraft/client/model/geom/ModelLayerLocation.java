// Stand-in for Minecraft 1.20.1's ModelLayerLocation: the key of a baked model layer.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

public record ModelLayerLocation(ResourceLocation model, String layer) {
}
