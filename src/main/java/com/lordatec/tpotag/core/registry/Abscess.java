/*
 * Defines a block with a low, inset box shape that depends on the block beneath it. One override
 * accepts a position only by looking at the state directly below. Each neighbor update re-checks
 * whether that block still has a sturdy upward face, and breaks this block if it does not.
 */
package com.lordatec.tpotag.core.registry;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class Abscess extends Block {

    public Abscess(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // Block.m_49796_ takes sixteenths of a block, so this box runs from 2 to 14 across and
        // from 0 to 6 high.
        return Block.m_49796_(2.0, 0.0, 2.0, 14.0, 6.0, 14.0);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // This is the same box given in block fractions: 0.125 × 16 = 2, 0.375 × 16 = 6, 0.875 ×
        // 16 = 14.
        return Shapes.m_83048_(0.125, 0.0, 0.125, 0.875, 0.375, 0.875);
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader reader, BlockPos pos) {
        // m_7495_ gives the position directly below, and the result depends only on the state
        // there.
        return reader.m_8055_(pos.m_7495_()).m_280296_();
    }

    @Override
    public void m_6861_(BlockState state, Level level, BlockPos pos, Block blockIn, BlockPos fromPos, boolean isMoving) {
        // The superclass handling runs first, then the support check, which may remove this block.
        super.m_6861_(state, level, pos, blockIn, fromPos, isMoving);
        checkSupport(level, pos);
    }

    // Breaks the block (with drops) when the block below no longer has a sturdy top face.
    private void checkSupport(Level level, BlockPos pos) {
        BlockPos below = pos.m_7495_();
        BlockState belowState = level.m_8055_(below);

        // Only the upward face of the block below is tested, not its sides.
        if (!belowState.m_60783_(level, below, Direction.UP)) {
            level.m_46961_(pos, true);
        }
    }
}
