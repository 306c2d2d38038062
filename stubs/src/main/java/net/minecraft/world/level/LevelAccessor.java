// Stand-in for Minecraft 1.20.1's LevelAccessor: a changeable level.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public interface LevelAccessor extends LevelReader {
    boolean m_7731_(BlockPos pos, BlockState state, int flags);
    void m_46796_(int type, BlockPos pos, int data);
}
