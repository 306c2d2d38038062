// Stand-in for Minecraft 1.20.1's SoundEvents: vanilla sounds.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_144242_ = of("block.amethyst_block.break"), f_144048_ = of("block.amethyst_block.place"),
            f_144062_ = of("entity.axolotl.death"), f_144063_ = of("entity.axolotl.hurt"), f_11726_ = of("block.basalt.break"),
            f_11729_ = of("block.basalt.hit"), f_12102_ = of("block.lodestone.break"), f_215740_ = of("block.sculk_catalyst.bloom"),
            f_12422_ = of("entity.silverfish.step");
    public static SoundEvent of(String name) { return SoundEvent.createVariableRangeEvent(new ResourceLocation("minecraft:" + name)); }
}
