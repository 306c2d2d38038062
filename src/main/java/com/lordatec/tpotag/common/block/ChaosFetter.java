/*
 * Overrides m_5939_ with a box two units short of full height and keeps its own static BlockState,
 * separate from the ChaosBlocks field that the superclass constructor also writes.
 */
package com.lordatec.tpotag.common.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class ChaosFetter extends ChaosBlocks {
    private static BlockState defaultState;

    public ChaosFetter(BlockBehaviour.Properties properties) {
        super(properties);
        m_49959_(this.f_49792_.m_61090_());
        ChaosFetter.defaultState = this.m_49966_();
    }

    public static BlockState getDefaultState() {
        return defaultState;
    }

    @Override
    public VoxelShape m_5939_(BlockState blockState, BlockGetter blockGetter, BlockPos blockPos, CollisionContext collisionCtx) {
        // Box spans 0 to 16 in x and z but only 0 to 14 in y, and is built anew on every call.
        return Block.m_49796_(0D, 0D, 0D, 16D, 14D, 16D);
    }
}
