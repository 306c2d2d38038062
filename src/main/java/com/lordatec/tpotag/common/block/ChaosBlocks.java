/*
 * Stores in a static field the BlockState of the latest instance built, subclass instances
 * included, since ChaosFetter and ChaosShell call this constructor.
 */
package com.lordatec.tpotag.common.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class ChaosBlocks extends Block {

    private static BlockState defaultState;

    public ChaosBlocks(BlockBehaviour.Properties properties) {
        super(properties);
        m_49959_(this.f_49792_.m_61090_());
        // Read only after the m_49959_ call above.
        setDefaultState(this.m_49966_());
    }

    public static BlockState getDefaultState() {
        return defaultState;
    }

    public static void setDefaultState(BlockState defaultState) {
        ChaosBlocks.defaultState = defaultState;
    }
}
