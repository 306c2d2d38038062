/*
 * Builds a two-block-tall obelisk whose lower half holds an ObeliskBlockEntity storing at most one
 * crystal item. Placement needs room above, and m_6402_ then writes the upper half on top.
 * Neighbour updates keep the halves paired: each half copies LIT from its partner, or gives itself
 * up when the partner is gone. Using the block with a ShineCrystal block item or a ShineCatalyst
 * stores one item and lights both halves. Using it with an empty hand hands the item back and
 * unlights both halves. Removing either half drops the stored item, and only the lower half
 * renders, emits light, owns the entity and ticks.
 */
package com.lordatec.tpotag.common.block;

import com.lordatec.tpotag.common.entity.ObeliskBlockEntity;
import com.lordatec.tpotag.common.item.ShineCatalyst;
import com.lordatec.tpotag.core.registry.TPotAGBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class Obelisk extends BaseEntityBlock {
    /**
     * HALF tells which of the two stacked positions a state belongs to; the lower position is the
     * anchor for the entity, rendering, light and ticking.
     */
    public static final EnumProperty<DoubleBlockHalf> HALF = BlockStateProperties.f_61401_;
    /**
     * LIT is kept the same in both halves: m_6227_ writes it to both, and m_7417_ copies it from
     * the partner half.
     */
    public static final BooleanProperty LIT = BlockStateProperties.f_61443_;

    /**
     * Both shapes span the whole 16-unit cube, so m_5940_ returns the same box for either half
     * even though it branches on HALF.
     */
    private static final VoxelShape LOWER_SHAPE = Block.m_49796_(0, 0, 0, 16, 16, 16);
    private static final VoxelShape UPPER_SHAPE = Block.m_49796_(0, 0, 0, 16, 16, 16);

    public Obelisk(BlockBehaviour.Properties properties) {
        super(properties);
        // The default is the unlit lower half; both properties must also be registered in m_7926_
        // for these calls to be valid.
        this.m_49959_((this.f_49792_.m_61090_())
                .m_61124_(HALF, DoubleBlockHalf.LOWER)
                .m_61124_(LIT, false));
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return state.m_61143_(HALF) == DoubleBlockHalf.UPPER ? UPPER_SHAPE : LOWER_SHAPE;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // Only the lower half gets an entity, so every method that needs the stored crystal first
        // moves one block down when the state is the upper half.
        if (state.m_61143_(HALF) == DoubleBlockHalf.LOWER) {
            return new ObeliskBlockEntity(pos, state);
        }
        return null;
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        if (state.m_61143_(HALF) == DoubleBlockHalf.UPPER) return null; // Don't tick top half
        // Each tick is forwarded to the static ObeliskBlockEntity.tick, tied to the OBELISK type
        // through m_152132_.
        return m_152132_(type, TPotAGBlockEntities.OBELISK.get(), 
            (blockLevel, blockPos, blockState, blockEntity) -> 
                ObeliskBlockEntity.tick(blockLevel, blockPos, blockState, blockEntity)
        );
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        // The upper half is INVISIBLE but still keeps its full-cube shape from m_5940_.
        return state.m_61143_(HALF) == DoubleBlockHalf.LOWER ? RenderShape.MODEL : RenderShape.INVISIBLE;
    }

    @Override
    public int getLightEmission(BlockState state, BlockGetter world, BlockPos pos) {
        // Light 10 comes only from a lit lower half; the upper half returns 0 even when its LIT is
        // true.
        return (state.m_61143_(LIT)) && (state.m_61143_(HALF) == DoubleBlockHalf.LOWER) ? 10 : 0; // Lit when true
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        BlockPos blockpos = context.m_8083_();
        Level level = context.m_43725_();
        // Placement needs the upper position to exist and to accept this context: y must be below
        // level.m_151558_() - 1 and the state above must pass m_60629_. Returning null refuses
        // placement, so a lone lower half is never created here.
        if (blockpos.m_123342_() < level.m_151558_() - 1 && level.m_8055_(blockpos.m_7494_()).m_60629_(context)) {
            return this.m_49966_().m_61124_(HALF, DoubleBlockHalf.LOWER).m_61124_(LIT, false);
        }
        return null;
    }

    @Override
    public void m_6402_(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
        // The upper half copies the placed state, switched to UPPER and unlit.
        level.m_7731_(pos.m_7494_(), state.m_61124_(HALF, DoubleBlockHalf.UPPER).m_61124_(LIT, false), 3);
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        DoubleBlockHalf doubleblockhalf = state.m_61143_(HALF);
        // Only the partner direction is checked: UP for the lower half and DOWN for the upper
        // half. For example, an upper half told of DOWN gives false == false, which is true; told
        // of UP it gives false == true, which is false, so the call falls through to super.
        if (direction.m_122434_() == Direction.Axis.Y && (doubleblockhalf == DoubleBlockHalf.LOWER) == (direction == Direction.UP)) {
            // A partner that is still this block with the other HALF passes on its LIT. Otherwise
            // this half turns into the default state of Blocks.f_50016_, so losing either half
            // takes the other with it.
            return neighborState.m_60713_(this) && neighborState.m_61143_(HALF) != doubleblockhalf
                ? state.m_61124_(LIT, neighborState.m_61143_(LIT))
                : Blocks.f_50016_.m_49966_();
        } else {
            return super.m_7417_(state, direction, neighborState, level, pos, neighborPos);
        }
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        // The lower half defers to the parent check; the upper half is valid only directly on top
        // of this block's lower half.
        if (state.m_61143_(HALF) != DoubleBlockHalf.UPPER) {
            return super.m_7898_(state, level, pos);
        }
        BlockState blockstate = level.m_8055_(pos.m_7495_());
        return blockstate.m_60713_(this) && blockstate.m_61143_(HALF) == DoubleBlockHalf.LOWER;
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        // This runs only when the position becomes a different block. LIT changes keep the same
        // block, so toggling the light in m_6227_ never drops the crystal.
        if (!state.m_60713_(newState.m_60734_())) {
            BlockPos targetPos = state.m_61143_(HALF) == DoubleBlockHalf.UPPER ? pos.m_7495_() : pos;
            if (level.m_7702_(targetPos) instanceof ObeliskBlockEntity obeliskbe) {
                ItemStack crystal = obeliskbe.getCrystal();
                if (!crystal.m_41619_()) {
                    Block.m_49840_(level, targetPos, crystal);
                    // Emptying the entity after the drop means that when the partner half is
                    // removed next, it finds nothing and drops no second copy.
                    obeliskbe.setCrystal(ItemStack.f_41583_);
                }
            }
        }
        super.m_6810_(state, level, pos, newState, isMoving);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        BlockPos lowerPos = state.m_61143_(HALF) == DoubleBlockHalf.UPPER ? pos.m_7495_() : pos;
        BlockPos upperPos = lowerPos.m_7494_();
        if (level.m_7702_(lowerPos) instanceof ObeliskBlockEntity obeliskbe) {
            ItemStack handStack = player.m_21120_(hand);

            // Insertion needs an empty entity and a held item that either has a ShineCrystal as
            // its block or is a ShineCatalyst.
            if (!obeliskbe.hasCrystal() && (Block.m_49814_(handStack.m_41720_()) instanceof ShineCrystal || handStack.m_41720_() instanceof ShineCatalyst)) {
                level.m_5594_(player, lowerPos, SoundEvents.f_144048_, SoundSource.BLOCKS, 1.0F, 1.0F);
                // When player.m_7500_() is false, one item is split off the held stack. Otherwise
                // a one-count copy is stored and the held stack keeps its size.
                if (!player.m_7500_()) {
                    obeliskbe.setCrystal(handStack.m_41620_(1));
                } else {
                    ItemStack copy = handStack.m_41777_();
                    copy.m_41764_(1);
                    obeliskbe.setCrystal(copy);
                }
                // Both halves are set lit explicitly. Each write is guarded so that a position no
                // longer holding this block is not overwritten with an obelisk state.
                if (!level.m_5776_()) {
                    BlockState lowerState = level.m_8055_(lowerPos);
                    BlockState upperState = level.m_8055_(upperPos);
                    if (lowerState.m_60713_(this)) {
                        level.m_7731_(lowerPos, lowerState.m_61124_(LIT, true), 3);
                    }
                    if (upperState.m_60713_(this)) {
                        level.m_7731_(upperPos, upperState.m_61124_(LIT, true), 3);
                    }
                }
                return InteractionResult.m_19078_(level.m_5776_());
            } else if (obeliskbe.hasCrystal() && handStack.m_41619_()) {
                level.m_5594_(player, lowerPos, SoundEvents.f_144242_, SoundSource.BLOCKS, 1.0F, 1.0F);
                ItemStack crystalToGive = obeliskbe.getCrystal();
                // The entity is emptied on every side, but the crystal reaches the hand and the
                // halves go unlit only when level.m_5776_() is false.
                obeliskbe.setCrystal(ItemStack.f_41583_);
                if (!level.m_5776_()) {
                    player.m_21008_(hand, crystalToGive);
                    BlockState lowerState = level.m_8055_(lowerPos);
                    BlockState upperState = level.m_8055_(upperPos);
                    if (lowerState.m_60713_(this)) {
                        level.m_7731_(lowerPos, lowerState.m_61124_(LIT, false), 3);
                    }
                    if (upperState.m_60713_(this)) {
                        level.m_7731_(upperPos, upperState.m_61124_(LIT, false), 3);
                    }
                }
                return InteractionResult.m_19078_(level.m_5776_());
            }
            // Any other case passes, such as a filled obelisk clicked with an item, or an empty
            // one clicked with a non-crystal.
            return InteractionResult.PASS;
        }

        return InteractionResult.PASS;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(HALF, LIT);
    }
}
