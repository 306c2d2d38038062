/*
 * Repeats the parent's constructor steps and keeps a separate static BlockState, so
 * ChaosShell.getDefaultState returns the latest ChaosShell built while ChaosBlocks.getDefaultState
 * tracks any subclass.
 */
package com.lordatec.tpotag.common.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class ChaosShell extends ChaosBlocks {
    private static BlockState defaultState;

    public ChaosShell(BlockBehaviour.Properties properties) {
        super(properties);
        m_49959_(this.f_49792_.m_61090_());
        ChaosShell.defaultState = this.m_49966_();
    }

    public static BlockState getDefaultState() {
        return defaultState;
    }
}
