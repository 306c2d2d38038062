/*
 * Models a cluster of one to four crystals stuck to a neighbouring block, which FACING points
 * toward. The block may sit in water through WATERLOGGED. Placing the same item again on an
 * existing cluster adds one crystal, up to four, and light rises by 2 per crystal. The outline is
 * picked from a fixed table by FACING, CRYSTALS and, for floor and ceiling clusters of one to
 * three, DIRECTION. m_7898_ checks the support when the block is placed, and m_6861_ breaks the
 * cluster once the support no longer holds it.
 */
package com.lordatec.tpotag.common.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class ShineCrystal extends Block implements SimpleWaterloggedBlock {
    /**
     * DIRECTION takes only the four horizontal values; it changes the shape only for floor and
     * ceiling clusters of 1 to 3 crystals.
     */
    public static final DirectionProperty DIRECTION = DirectionProperty.m_61549_("direction", Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST);
    /**
     * FACING points from the crystal toward its support: m_7898_ and m_6861_ look one step in this
     * direction, DOWN shapes sit at y 0 to 2, and UP shapes sit at y 14 to 16.
     */
    public static final DirectionProperty FACING = BlockStateProperties.f_61372_;
    /**
     * CRYSTALS runs from 1 to 4. m_6864_ refuses a fifth crystal, so the +1 in m_5573_ never
     * leaves this range.
     */
    public static final IntegerProperty  CRYSTALS = IntegerProperty.m_61631_("crystals", 1, 4);
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

    public ShineCrystal(BlockBehaviour.Properties properties) {
        super(properties);
        // The default is a single floor crystal facing NORTH and not waterlogged; all four
        // properties must be registered in m_7926_.
        this.m_49959_((this.f_49792_.m_61090_())
                .m_61124_(FACING, Direction.DOWN)
                .m_61124_(DIRECTION, Direction.NORTH)
                .m_61124_(CRYSTALS, 1)
                .m_61124_(WATERLOGGED,false));
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // Boxes are in sixteenths of a block, given as the min corner and then the max corner.
        VoxelShape voxelshape;
        switch (state.m_61143_(FACING)) {
            // Ceiling boxes all end at y 16, against the block above, and hang down 2 units for 1
            // or 2 crystals and 6 units (y 10 to 16) for 3 or 4.
            case UP:
                switch (state.m_61143_(CRYSTALS)) {
                    // The four directions turn one footprint: NORTH and SOUTH are 9 wide in x by 7
                    // in z, for example x 4 to 13 and z 4 to 11, while WEST and EAST are 7 by 9.
                    case 2: // Ceiling, 2 Crystals
                        switch (state.m_61143_(DIRECTION)) {
                            case NORTH:
                                voxelshape = Block.m_49796_(4.0D, 14.0D, 4.0D, 13.0D, 16.0D, 11.0D);
                                break;
                            case WEST:
                                voxelshape = Block.m_49796_(4.0D, 14.0D, 3.0D, 11.0D, 16.0D, 12.0D);
                                break;
                            case EAST:
                                voxelshape = Block.m_49796_(5.0D, 14.0D, 4.0D, 12.0D, 16.0D, 13.0D);
                                break;
                            case SOUTH:
                            default:
                                voxelshape = Block.m_49796_(3.0D, 14.0D, 5.0D, 12.0D, 16.0D, 12.0D);
                                break;
                        }
                        break;
                    // Three crystals widen the footprint to 10 by 8 and deepen it to 6, turned the
                    // same way as the two-crystal case.
                    case 3: // Ceiling, 3 Crystals
                        switch (state.m_61143_(DIRECTION)) {
                            case NORTH:
                                voxelshape = Block.m_49796_(3.0D, 10.0D, 3.0D, 13.0D, 16.0D, 11.0D);
                                break;
                            case WEST:
                                voxelshape = Block.m_49796_(3.0D, 10.0D, 3.0D, 11.0D, 16.0D, 13.0D);
                                break;
                            case EAST:
                                voxelshape = Block.m_49796_(5.0D, 10.0D, 3.0D, 13.0D, 16.0D, 13.0D);
                                break;
                            case SOUTH:
                            default:
                                voxelshape = Block.m_49796_(3.0D, 10.0D, 5.0D, 13.0D, 16.0D, 13.0D);
                                break;
                        }
                        break;
                    case 4: // Ceiling, 4 Crystals
                        // Four crystals fill a symmetric 10 by 10 footprint, so DIRECTION is not
                        // read.
                        voxelshape = Block.m_49796_(3.0D, 10.0D, 3.0D, 13.0D, 16.0D, 13.0D);
                        break;
                    // Since CRYSTALS holds only 1 to 4, only 1 reaches this default. A single
                    // crystal is a 3 by 2 by 3 box, for example NORTH from (4,14,8) to (7,16,11),
                    // and each direction moves it to another spot.
                    case 1: // Ceiling, 1 Crystal
                    default:
                        switch (state.m_61143_(DIRECTION)) {
                            case NORTH:
                                voxelshape = Block.m_49796_(4.0D, 14.0D, 8.0D, 7.0D, 16.0D, 11.0D);
                                break;
                            case WEST:
                                voxelshape = Block.m_49796_(8.0D, 14.0D, 9.0D, 11.0D, 16.0D, 12.0D);
                                break;
                            case EAST:
                                voxelshape = Block.m_49796_(5.0D, 14.0D, 4.0D, 8.0D, 16.0D, 7.0D);
                                break;
                            case SOUTH:
                            default:
                                voxelshape = Block.m_49796_(9.0D, 14.0D, 5.0D, 12.0D, 16.0D, 8.0D);
                                break;
                        }
                        break;
                }
                break;
            // Wall boxes ignore DIRECTION. North ones touch z 0 and reach 2 units out for 1 or 2
            // crystals and 6 units out for 3 or 4, while their height grows 3, 7, 8, 10 (y 8 to 11
            // up to y 3 to 13).
            case NORTH:
                switch (state.m_61143_(CRYSTALS)) {
                    case 2: // North, 2 Crystals
                        voxelshape = Block.m_49796_(4.0D, 4.0D, 0.0D, 13.0D, 11.0D, 2.0D);
                        break;
                    case 3: // North, 3 Crystals
                        voxelshape = Block.m_49796_(3.0D, 3.0D, 0.0D, 13.0D, 11.0D, 6.0D);
                        break;
                    case 4: // North, 4 Crystals
                        voxelshape = Block.m_49796_(3.0D, 3.0D, 0.0D, 13.0D, 13.0D, 6.0D);
                        break;
                    case 1: // North, 1 Crystal
                    default:
                        voxelshape = Block.m_49796_(4.0D, 8.0D, 0.0D, 7.0D, 11.0D, 2.0D);
                        break;
                }
                break;
            // South mirrors north against z 16; for example, one crystal spans z 14 to 16 and x 9
            // to 12 instead of z 0 to 2 and x 4 to 7.
            case SOUTH:
                switch (state.m_61143_(CRYSTALS)) {
                    case 2: // South, 2 Crystals
                        voxelshape = Block.m_49796_(3.0D, 4.0D, 14.0D, 12.0D, 11.0D, 16.0D);
                        break;
                    case 3: // South, 3 Crystals
                        voxelshape = Block.m_49796_(3.0D, 3.0D, 10.0D, 13.0D, 11.0D, 16.0D);
                        break;
                    case 4: // South, 4 Crystals
                        voxelshape = Block.m_49796_(3.0D, 3.0D, 10.0D, 13.0D, 13.0D, 16.0D);
                        break;
                    case 1: // South, 1 Crystal
                    default:
                        voxelshape = Block.m_49796_(9.0D, 8.0D, 14.0D, 12.0D, 11.0D, 16.0D);
                        break;
                }
                break;
            // East boxes lie against x 16, with the wall depth measured along x and the width
            // along z.
            case EAST:
                switch (state.m_61143_(CRYSTALS)) {
                    case 2: // East, 2 Crystals
                        voxelshape = Block.m_49796_(14.0D, 4.0D, 4.0D, 16.0D, 11.0D, 13.0D);
                        break;
                    case 3: // East, 3 Crystals
                        voxelshape = Block.m_49796_(10.0D, 3.0D, 3.0D, 16.0D, 11.0D, 13.0D);
                        break;
                    case 4: // East, 4 Crystals
                        voxelshape = Block.m_49796_(10.0D, 3.0D, 3.0D, 16.0D, 13.0D, 13.0D);
                        break;
                    case 1: // East, 1 Crystal
                    default:
                        voxelshape = Block.m_49796_(14.0D, 8.0D, 4.0D, 16.0D, 11.0D, 7.0D);
                        break;
                }
                break;
            // West boxes lie against x 0 and use the same heights as the other walls.
            case WEST:
                switch (state.m_61143_(CRYSTALS)) {
                    case 2: // West, 2 Crystals
                        voxelshape = Block.m_49796_(0.0D, 4.0D, 3.0D, 2.0D, 11.0D, 12.0D);
                        break;
                    case 3: // West, 3 Crystals
                        voxelshape = Block.m_49796_(0.0D, 3.0D, 3.0D, 6.0D, 11.0D, 13.0D);
                        break;
                    case 4: // West, 4 Crystals
                        voxelshape = Block.m_49796_(0.0D, 3.0D, 3.0D, 6.0D, 13.0D, 13.0D);
                        break;
                    case 1: // West, 1 Crystal
                    default:
                        voxelshape = Block.m_49796_(0.0D, 8.0D, 9.0D, 2.0D, 11.0D, 12.0D);
                        break;
                }
                break;
            // DOWN, along with any unmatched value, takes the floor table; floor boxes start at y
            // 0 and are 2 tall for 1 or 2 crystals and 6 tall for 3 or 4.
            case DOWN:
            default:
                switch (state.m_61143_(CRYSTALS)) {
                    case 2: // Floor, 2 Crystals
                        switch (state.m_61143_(DIRECTION)) {
                            case NORTH:
                                voxelshape = Block.m_49796_(4.0D, 0.0D, 5.0D, 13.0D, 2.0D, 12.0D);
                                break;
                            case WEST:
                                voxelshape = Block.m_49796_(5.0D, 0.0D, 3.0D, 12.0D, 2.0D, 12.0D);
                                break;
                            case EAST:
                                voxelshape = Block.m_49796_(4.0D, 0.0D, 4.0D, 11.0D, 2.0D, 13.0D);
                                break;
                            case SOUTH:
                            default:
                                voxelshape = Block.m_49796_(3.0D, 0.0D, 4.0D, 12.0D, 2.0D, 11.0D);
                                break;
                        }
                        break;
                    case 3: // Floor, 3 Crystals
                        switch (state.m_61143_(DIRECTION)) {
                            case NORTH:
                                voxelshape = Block.m_49796_(3.0D, 0.0D, 5.0D, 13.0D, 6.0D, 13.0D);
                                break;
                            case WEST:
                                voxelshape = Block.m_49796_(5.0D, 0.0D, 3.0D, 13.0D, 6.0D, 13.0D);
                                break;
                            case EAST:
                                voxelshape = Block.m_49796_(3.0D, 0.0D, 3.0D, 11.0D, 6.0D, 13.0D);
                                break;
                            case SOUTH:
                            default:
                                voxelshape = Block.m_49796_(3.0D, 0.0D, 3.0D, 13.0D, 6.0D, 11.0D);
                                break;
                        }
                        break;
                    // The floor box for four crystals is the ceiling one moved down: 10 by 6 by
                    // 10, from y 0 to 6.
                    case 4: // Floor, 4 Crystals
                        voxelshape = Block.m_49796_(3.0D, 0.0D, 3.0D, 13.0D, 6.0D, 13.0D);
                        break;
                    // For example, a single floor crystal facing WEST spans (5,0,9) to (8,2,12).
                    case 1: // Floor, 1 Crystal
                    default:
                        switch (state.m_61143_(DIRECTION)) {
                            case NORTH:
                                voxelshape = Block.m_49796_(4.0D, 0.0D, 5.0D, 7.0D, 2.0D, 8.0D);
                                break;
                            case WEST:
                                voxelshape = Block.m_49796_(5.0D, 0.0D, 9.0D, 8.0D, 2.0D, 12.0D);
                                break;
                            case EAST:
                                voxelshape = Block.m_49796_(8.0D, 0.0D, 4.0D, 11.0D, 2.0D, 7.0D);
                                break;
                            case SOUTH:
                            default:
                                voxelshape = Block.m_49796_(9.0D, 0.0D, 8.0D, 12.0D, 2.0D, 11.0D);
                                break;
                        }
                        break;
                }
                break;
        }
        // Every branch, defaults included, assigns voxelshape, so it is definitely set here.
        return voxelshape;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING, DIRECTION, CRYSTALS, WATERLOGGED);
    }

    /**
     * With 1 crystal this gives light 2, and with 4 crystals it gives 8.
     */
    @Override
    public int getLightEmission(BlockState state, BlockGetter world, BlockPos pos) {
        // Brightness is dependent on number of crystals.
        return state.m_61143_(CRYSTALS) * 2;
    }

    @Override
    public boolean m_7898_(BlockState blockState, LevelReader levelReader, BlockPos blockPos) {
        // Placement is allowed only when the block one step along FACING passes m_60838_.
        BlockPos supportPos = blockPos.m_121945_(blockState.m_61143_(FACING));
        BlockState supportState = levelReader.m_8055_(supportPos);

        return supportState.m_60838_(levelReader, supportPos);
    }

    @Override
    public void m_6861_(BlockState blockState, Level level, BlockPos blockPos, Block blockIn, BlockPos fromPos, boolean isMoving) {
        BlockPos supportPos = blockPos.m_121945_(blockState.m_61143_(FACING));
        BlockState supportState = level.m_8055_(supportPos);

        // The cluster breaks only when its support fails both m_60838_ and m_60783_ toward the
        // face opposite FACING. This is looser than m_7898_, so a support that passes only
        // m_60783_ keeps an existing cluster but does not allow a new one.
        if (!supportState.m_60838_(level, supportPos) && !supportState.m_60783_(level, supportPos, blockState.m_61143_(FACING).m_122424_())) {
            level.m_46961_(blockPos, true);
        }
    }

    @Override
    public boolean m_6864_(BlockState state, BlockPlaceContext context) {
        // Adding to a cluster needs context.m_7078_() to be false and the held item to equal this
        // block's m_5456_(). It also needs fewer than 4 crystals; a cluster of 4 returns false and
        // placement goes elsewhere.
        return !context.m_7078_() &&
                context.m_43722_().m_41720_() == this.m_5456_() &&
                state.m_61143_(CRYSTALS) < 4;
    }
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        BlockState blockstate = context.m_43725_().m_8055_(context.m_8083_());
        FluidState fluidstate = context.m_43725_().m_6425_(context.m_8083_());
        // When the spot already holds this block, reached through m_6864_, only CRYSTALS rises,
        // for example from 2 to 3, and FACING, DIRECTION and WATERLOGGED are kept. A new cluster
        // takes FACING and DIRECTION from m_122424_ of the context's m_43719_ and m_8125_.
        return blockstate.m_60713_(this) ?
                blockstate.m_61124_(CRYSTALS, blockstate.m_61143_(CRYSTALS) + 1) :
                this.m_49966_().m_61124_(FACING, context.m_43719_().m_122424_())
                        .m_61124_(DIRECTION, context.m_8125_().m_122424_())
                        .m_61124_(WATERLOGGED, fluidstate.m_205070_(FluidTags.f_13131_) && fluidstate.m_76186_() == 8);
    }

    @Override
    public FluidState m_5888_(BlockState state) {
        // A waterlogged state reports Fluids.f_76193_.m_76068_(false); any other state uses the
        // parent's fluid.
        return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }
}
