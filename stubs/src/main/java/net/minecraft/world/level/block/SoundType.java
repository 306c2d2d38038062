// Stand-in for Minecraft 1.20.1's SoundType: named sound sets.
package net.minecraft.world.level.block;

public class SoundType {
    public static final SoundType f_154654_ = new SoundType(), f_56718_ = new SoundType(), f_56724_ = new SoundType(), f_56727_ = new SoundType(), f_222473_ = new SoundType();
}
