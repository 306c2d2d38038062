// Stand-in for Minecraft 1.20.1's FluidTags: the water tag.
package net.minecraft.tags;

import net.minecraft.resources.*;
import net.minecraft.world.level.material.Fluid;

public class FluidTags {
    public static final TagKey<Fluid> f_13131_ = TagKey.create(ResourceKey.createRegistryKey(new ResourceLocation("minecraft:fluid")), new ResourceLocation("minecraft:water"));
}
