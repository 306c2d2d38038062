// Stand-in for Minecraft 1.20.1's SlabBlock: a bottom half-block.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.*;

public class SlabBlock extends Block {
    private static final VoxelShape SHAPE = m_49796_(0, 0, 0, 16, 8, 16);
    public SlabBlock(Properties properties) { super(properties); }
    /**
     * There is no slab type property, so this slab is never top or double.
     */
    public VoxelShape m_5940_(BlockState s, BlockGetter l, BlockPos p, CollisionContext c) { return SHAPE; }
}
