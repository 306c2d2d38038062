// Stand-in for Minecraft 1.20.1's LevelReader: block reads plus heights.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.levelgen.Heightmap;

public interface LevelReader extends BlockGetter {
    BlockPos m_5452_(Heightmap.Types type, BlockPos pos);
    int m_151558_();
    int getMinBuildHeight();
}
