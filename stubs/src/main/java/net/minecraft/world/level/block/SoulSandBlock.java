// Stand-in for Minecraft 1.20.1's SoulSandBlock: 14/16 collision, sturdy top.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.*;

/**
 * There is no bubble column upkeep here, unlike the game's soul sand.
 */
public class SoulSandBlock extends Block {
    private static final VoxelShape SHAPE = m_49796_(0, 0, 0, 16, 14, 16);
    public SoulSandBlock(Properties properties) { super(properties); }
    public VoxelShape m_5939_(BlockState s, BlockGetter l, BlockPos p, CollisionContext c) { return SHAPE; }
    public VoxelShape getBlockSupportShape(BlockState s, BlockGetter l, BlockPos p) { return Shapes.block(); }
}
