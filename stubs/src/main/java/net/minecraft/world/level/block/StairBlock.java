// Stand-in for Minecraft 1.20.1's StairBlock: a fixed bottom stair.
package net.minecraft.world.level.block;

import java.util.function.Supplier;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.*;

public class StairBlock extends Block {
    private static final VoxelShape SHAPE = Shapes.or(m_49796_(0, 0, 0, 16, 8, 16), m_49796_(0, 8, 0, 16, 16, 8));
    /**
     * The base state is ignored, and the shape never turns or flips.
     */
    public StairBlock(Supplier<BlockState> base, Properties properties) { super(properties); }
    public VoxelShape m_5940_(BlockState s, BlockGetter l, BlockPos p, CollisionContext c) { return SHAPE; }
}
