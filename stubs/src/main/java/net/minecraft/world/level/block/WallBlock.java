// Stand-in for Minecraft 1.20.1's WallBlock: a wall post.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.*;

public class WallBlock extends Block {
    private static final VoxelShape SHAPE = m_49796_(4, 0, 4, 12, 16, 12);
    public WallBlock(Properties properties) { super(properties); }
    /**
     * Game walls collide 24 pixels high and grow side arms.
     */
    public VoxelShape m_5940_(BlockState s, BlockGetter l, BlockPos p, CollisionContext c) { return SHAPE; }
}
