/*
 * Defines a small waterloggable block that grows into an abscessor mob. Each random tick raises
 * the charge kept in its AbscessEntity until it reaches the configured limit. The next tick spawns
 * an abscessor and replaces the block with water or air. The block needs a solid block below it.
 */
package com.lordatec.tpotag.common.block;

import com.lordatec.tpotag.common.entity.AbscessEntity;
import com.lordatec.tpotag.core.config.TPotAGCommon;
import com.lordatec.tpotag.core.registry.TPotAGEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class Abscess extends BaseEntityBlock implements SimpleWaterloggedBlock {

    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_; // Built in Waterlogged state

    public Abscess(BlockBehaviour.Properties properties) {
        super(properties);

        // New blocks start dry, and placement sets the real waterlogged value.
        this.m_49959_(this.f_49792_.m_61090_() // Set the default BlockState
                .m_61124_(WATERLOGGED, false) // Set the waterlogged state to false
        );
    }

    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        // The outline is 12 by 12 pixels centred on the block and 6 pixels tall, in 1/16-block
        // units.
        return Block.m_49796_(2, 0, 2, 14, 6, 14);
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new AbscessEntity(pos, state);
    }

    @Override
    public RenderShape m_7514_(BlockState pState) {
        return RenderShape.MODEL;
    }

    @Override
    public boolean m_7898_(BlockState pState, LevelReader pLevel, BlockPos pPos) {
        // The block can only stay or be placed on top of a block that reports itself solid.
        return pLevel.m_8055_(pPos.m_7495_()).m_280296_();
    }

    @Override
    public void m_6861_(BlockState pState, Level pLevel, BlockPos pPos, Block pBlock, BlockPos pFromPos, boolean pIsMoving) {
        // This runs on any neighbour update. If the top face of the block below is not sturdy, the
        // abscess is destroyed and drops its items.
        if (!pLevel.m_8055_(pPos.m_7495_()).m_60783_(pLevel, pPos.m_7495_(), Direction.UP))
        {
            pLevel.m_46961_(pPos, true);
        }
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.m_61104_(WATERLOGGED); // Register the waterlogged property on this block's states
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext pContext) {
        FluidState fluidState = pContext.m_43725_().m_6425_(pContext.m_8083_());

        // Only a full water source counts, because flowing water has an amount under 8, so the
        // block is placed dry there.
        return this.m_49966_().m_61124_(WATERLOGGED, fluidState.m_205070_(FluidTags.f_13131_) && fluidState.m_76186_() == 8);
    }

    @Override
    @SuppressWarnings("deprecation")
    public FluidState m_5888_(BlockState pState) {
        // Waterlogged states report still source water, so the block holds water like other
        // waterloggable blocks.
        return pState.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false)
                : super.m_5888_(pState);
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource source) {
        if (!level.f_46443_) {
            // The cast relies on the block entity made by m_142194_ being present at this
            // position.
            AbscessEntity abscessbe = (AbscessEntity) level.m_7702_(pos);

            int charge = abscessbe.getCharge();
            // With a limit of 3, ticks raise the charge 0→1→2→3, and the fourth tick, at charge 3,
            // spawns the mob. A limit of 0 spawns it on the first tick.
            if (charge < TPotAGCommon.getAbscessCharge()) {
                ++charge;
                abscessbe.setCharge(charge);
            } else {
                // The mob is spawned before the block is replaced, because createAbscessor reads
                // the current state for its break effect.
                this.createAbscessor(level, pos);
                if (state.m_61143_(WATERLOGGED))
                    level.m_46597_(pos, Blocks.f_49990_.m_49966_());
                else
                    level.m_46597_(pos, Blocks.f_50016_.m_49966_());
            }
        }
    }

    private void createAbscessor(ServerLevel level, BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        Entity abscessor = TPotAGEntities.ABSCESSOR.get().m_20615_(level);
        // Places the mob at the centre of the block's bottom face.
        abscessor.m_6027_((pos.m_123341_() + 0.5), pos.m_123342_(), (pos.m_123343_() + 0.5));
        level.m_7967_(abscessor);
        // Level event 2001 plays the break sound and particles for the given block state id.
        level.m_46796_(2001, pos, Block.m_49956_(state));
    }
}
