/*
 * Grows a structure outward from a core block, driven by the override that receives a ServerLevel,
 * a position and a RandomSource. On each call an obelisk directly above, if present, may stop the
 * step; otherwise the core either scans the connected chaos-tagged blocks (when its entity's queue
 * is empty) or converts one queued position. The scan stores counts and adds charge on the
 * CoreBlockEntity, and that charge is then spent on crystals, on converting the obelisk's item and
 * on spawning a golem. Because the queue and counters live on the block entity, a scan must fill
 * them before placement can drain them.
 */
package com.lordatec.tpotag.common.block;

import com.lordatec.tpotag.common.entity.ChaosGolemEntity;
import com.lordatec.tpotag.common.entity.CoreBlockEntity;
import com.lordatec.tpotag.common.entity.ObeliskBlockEntity;
import com.lordatec.tpotag.common.item.ShineCatalyst;
import com.lordatec.tpotag.core.config.TPotAGCommon;
import com.lordatec.tpotag.core.registry.TPotAGBlocks;
import com.lordatec.tpotag.core.registry.TPotAGEntities;
import com.lordatec.tpotag.core.registry.TPotAGItems;
import com.lordatec.tpotag.core.tags.TPotAGBlockTags;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;

public class ChaosCore extends BaseEntityBlock {
    public ChaosCore(BlockBehaviour.Properties properties) {
        super(properties);
    }

    /**
     * Every core gets its own CoreBlockEntity, which holds the position queue, the three counts
     * and the charge that the methods below read and write.
     */
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState blockState) {
        return new CoreBlockEntity(pos, blockState);
    }


    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // A pickaxe in the acting hand turns the core back into a shell and drops one chaos shine
        // crystal; CoreShell reverses this when given that crystal.
        if(player.m_21120_(hand).m_41720_() instanceof PickaxeItem) {
            // World changes happen only on the branch where m_5776_ is false, so the drop and the
            // block swap are not repeated.
            if(!level.m_5776_()) {

                Block.m_49840_(level, pos, new ItemStack(TPotAGBlocks.CHAOS_SHINE_CRYSTAL.get().m_5456_(), 1));
                level.m_46597_(pos, TPotAGBlocks.CORE_SHELL.get().m_49966_());
            }
            return InteractionResult.m_19078_(level.m_5776_());
        }
        // Any other held item falls through to the parent behaviour.
        return super.m_6227_(state, level, pos, player, hand, hit);
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if(!level.f_46443_) {
            // The cast relies on m_142194_ having placed a CoreBlockEntity at this position.
            CoreBlockEntity corebe = (CoreBlockEntity) level.m_7702_(pos);
            // Проверка обелиска
            if(obeliskChecker(corebe, level, pos, random)) {
                // Проверка структуры Core
                if (corebe.isEmpty()) {
                    blockChecker(corebe, level, pos, random);
                // Вырощивание структуры Core
                } else {
                    blockPlacer(corebe, level);
                }
                // Спавн Хаос-голема
                golemSpawner(corebe, level, pos, random);
            }
        }
    }

    /**
     * Breadth-first walk from the core over the six face neighbours of each visited block,
     * rebuilding the counts and queuing positions for blockPlacer to convert later.
     */
    private void blockChecker(CoreBlockEntity corebe, ServerLevel serverLevel, BlockPos start, RandomSource random) {
        int count = 0;
        int shellCount = 0;
        int abscessCount = 0;
        // Each seen position is stored with 6; every later encounter lowers it by one, and after
        // six repeat encounters the entry is removed, so a position reached again after that is
        // treated as unseen.
        Map<BlockPos, Integer> checked = new HashMap<>();
        ArrayDeque<BlockPos> blocksToCheck = new ArrayDeque<>();

        blocksToCheck.add(start);
        checked.put(start, 6);

        while (!blocksToCheck.isEmpty()) {
            BlockPos mainPos = blocksToCheck.poll();
            BlockState blockState = serverLevel.m_8055_(mainPos);
            BlockPos[] neighbours = {mainPos.m_122012_(), mainPos.m_122019_(),
                    mainPos.m_122024_(), mainPos.m_122029_(), mainPos.m_7494_(),
                    mainPos.m_7495_(),
            };

            for (BlockPos candidatePos : neighbours) {

                if (!checked.containsKey(candidatePos)) {
                    if (random.m_188501_() < TPotAGCommon.getSpreadChance()) {
                        Block mainBlock = blockState.m_60734_();
                        BlockState candidateState = serverLevel.m_8055_(candidatePos);
                        Block candidateBlock = candidateState.m_60734_();
                        // Условия проверки
                        if (candidateState.m_60800_(serverLevel, start) > 0) {
                            if (candidateState.m_204336_(TPotAGBlockTags.CHAOS_BLOCKS)) {
                                // Abscesses are counted but not walked through, so growth never
                                // continues past them.
                                if (candidateBlock == TPotAGBlocks.ABSCESS.get()) {
                                    abscessCount++;
                                } else if (candidateBlock == TPotAGBlocks.CHAOS_SHINE_CRYSTAL.get() && mainBlock == TPotAGBlocks.CHAOS_CORE.get()) {
                                    crystalPlacer(corebe, serverLevel, mainPos, candidatePos);
                                } else {
                                    // Every other chaos-tagged block is walked and counted, and
                                    // that count later sets both the charge gain and the limits in
                                    // blockPlacer.
                                    count++;
                                    blocksToCheck.add(candidatePos);
                                    if (candidateBlock == TPotAGBlocks.CHAOS_CORE.get() || candidateBlock == TPotAGBlocks.CHAOS_SHELL_BLOCK.get()) {
                                        shellCount++;
                                    } else if ((mainBlock == TPotAGBlocks.CHAOS_CORE.get() || mainBlock == TPotAGBlocks.CHAOS_SHELL_BLOCK.get()) && candidateBlock == TPotAGBlocks.CHAOS_FETTER.get()) {
                                        corebe.add(candidatePos);
                                    } else if (candidateBlock == TPotAGBlocks.CHAOS_SHELL_STAIRS.get() || candidateBlock == TPotAGBlocks.CHAOS_SHELL_SLAB.get() || candidateBlock == TPotAGBlocks.CHAOS_SHELL_WALL.get() || candidateBlock == TPotAGBlocks.CHAOS_SHELL_BRICK_STAIRS.get() || candidateBlock == TPotAGBlocks.CHAOS_SHELL_BRICK_SLAB.get() || candidateBlock == TPotAGBlocks.CHAOS_SHELL_BRICK_WALL.get()) {
                                        corebe.add(candidatePos);
                                    }
                                }
                            } else {
                                // A block outside the tag is queued for conversion into chaos
                                // material.
                                corebe.add(candidatePos);
                            }
                        } else if(candidateState.m_60800_(serverLevel, start) == 0) {
                            // For zero-value blocks the queue roll is a tenth of the spread chance
                            // (0.5 gives 0.05). If that roll fails, a neighbour of the core may
                            // still receive a crystal.
                            if (random.m_188501_() < TPotAGCommon.getSpreadChance()/10) {
                                corebe.add(candidatePos);
                            } else if(mainBlock == TPotAGBlocks.CHAOS_CORE.get()) {
                                crystalPlacer(corebe, serverLevel, mainPos, candidatePos);
                            }
                        }
                    }
                    checked.put(candidatePos, 6);
                } else {
                    int remain = checked.get(candidatePos) - 1;
                    if (remain == 0) {
                        checked.remove(candidatePos);
                    } else {
                        checked.put(candidatePos, remain);
                    }
                }
            }
        }
        // The counts are overwritten rather than added to, so each scan gives a fresh snapshot.
        corebe.setCount(count);
        corebe.setShellCount(shellCount);
        corebe.setAbscessCount(abscessCount);
        // The division is done in float, so 256 walked blocks add 2.0 charge and 100 add 0.78125.
        corebe.setCharge(corebe.getCharge()+(float) count /128);
    }

    /**
     * Returns false only to stop this step. With no obelisk above, or no crystal in it, the core
     * grows freely.
     */
    private boolean obeliskChecker(CoreBlockEntity corebe, ServerLevel level, BlockPos start, RandomSource random) {
        BlockPos abovePos = start.m_7494_();
        BlockState aboveState = level.m_8055_(abovePos);
        if (aboveState.m_60734_() instanceof Obelisk) {
            // If the block above is the upper half, the position below it is used, because the
            // obelisk's entity sits at its lower half.
            BlockPos targetObeliskPos = aboveState.m_61143_(Obelisk.HALF) == DoubleBlockHalf.UPPER ? abovePos.m_7495_() : abovePos;
            if (level.m_7702_(targetObeliskPos) instanceof ObeliskBlockEntity obeliskbe && obeliskbe.hasCrystal()) {
                ItemStack crystal = obeliskbe.getCrystal();
                if (crystal.m_150930_(TPotAGItems.CHAOS_SHINE_CATALYST.get())) {
                    // A chaos catalyst lets the core run only once its charge equals the
                    // configured catalyst charge. Until then it gains count/1024 in integer
                    // division (3000 blocks give 2, under 1024 give 0), and growth pauses.
                    if (ShineCatalyst.getCharge(crystal) == TPotAGCommon.getCatalystCharge()) {
                        return true;
                    }
                    ShineCatalyst.setCharge(crystal, ShineCatalyst.getCharge(crystal) + corebe.getCount()/1024);
                    return false;
                }
                float charge = corebe.getCharge();
                // Item conversions need twice the core charge setting: with a setting of 10, a
                // charge of 25 passes, and after a conversion 5 remains.
                int confCharge = TPotAGCommon.getCoreCharge()*2;
                if (charge >= confCharge) {
                    if (crystal.m_150930_(TPotAGItems.ORDER_SHINE_CATALYST.get())) {
                        // An order catalyst blocks growth on 80% of the calls once the charge
                        // passes the threshold; on the other 20% it falls through to true,
                        // unchanged and costing nothing.
                        if (random.m_188501_() < 0.8F) {
                            return false;
                        }
                    } else if (crystal.m_150930_(TPotAGItems.SHINE_CATALYST.get())) {
                        ItemStack newCatalyst = new ItemStack(TPotAGItems.CHAOS_SHINE_CATALYST.get());
                        // Any tag on the old catalyst is carried over to the new chaos catalyst.
                        if (crystal.m_41782_()) {
                            newCatalyst.m_41751_(crystal.m_41783_().m_6426_());
                        }
                        obeliskbe.setCrystal(newCatalyst);
                        level.m_5594_(null, targetObeliskPos, SoundEvents.f_144048_, SoundSource.BLOCKS, 1.0F, 1.0F);
                        corebe.setCharge(charge - confCharge);
                    } else if (crystal.m_150930_(TPotAGBlocks.CHAOS_SHINE_CRYSTAL.get().m_5456_())) {
                        obeliskbe.setCrystal(new ItemStack(TPotAGItems.CHAOS_SHINE_CATALYST.get()));
                        level.m_5594_(null, targetObeliskPos, SoundEvents.f_144048_, SoundSource.BLOCKS, 1.0F, 1.0F);
                        corebe.setCharge(charge - confCharge);
                    } else if (crystal.m_150930_(TPotAGBlocks.SHINE_CRYSTAL.get().m_5456_())) {
                        obeliskbe.setCrystal(new ItemStack(TPotAGBlocks.CHAOS_SHINE_CRYSTAL.get().m_5456_()));
                        corebe.setCharge(charge - confCharge);
                    } else if (crystal.m_150930_(TPotAGBlocks.ORDER_SHINE_CRYSTAL.get().m_5456_())) {
                        obeliskbe.setCrystal(new ItemStack(TPotAGBlocks.SHINE_CRYSTAL.get().m_5456_()));
                        corebe.setCharge(charge - confCharge);
                    }
                }
            }
        }
        return true;
    }

    /**
     * Spends one core charge setting to place or thicken a chaos crystal at the candidate
     * position; below that charge nothing happens.
     */
    private void crystalPlacer(CoreBlockEntity corebe, ServerLevel level, BlockPos mainPos, BlockPos candidatePos) {
        float charge = corebe.getCharge();
        int confCharge = TPotAGCommon.getCoreCharge();
        BlockState candidateState = level.m_8055_(candidatePos);
        Block candidateBlock = candidateState.m_60734_();
        if (charge >= confCharge) {
            // The crystal's facing is built from mainPos minus candidatePos, so a candidate at x+1
            // from the core gets (-1,0,0) and points back at its source block.
            if (candidateBlock == Blocks.f_50016_) {
                corebe.setCharge(charge - confCharge);
                level.m_46597_(candidatePos, TPotAGBlocks.CHAOS_SHINE_CRYSTAL.get().m_49966_().m_61124_(ShineCrystal.FACING, Direction.m_122378_(mainPos.m_123341_() - candidatePos.m_123341_(), mainPos.m_123342_() - candidatePos.m_123342_(), mainPos.m_123343_() - candidatePos.m_123343_())));
                        level.m_5594_(null, candidatePos, SoundEvents.f_144048_, SoundSource.BLOCKS, 1.0F, 1.0F);
            } else if (candidateBlock == Blocks.f_49990_){
                corebe.setCharge(charge - confCharge);
                level.m_46597_(candidatePos, TPotAGBlocks.CHAOS_SHINE_CRYSTAL.get().m_49966_().m_61124_(ShineCrystal.WATERLOGGED, true).m_61124_(ShineCrystal.FACING, Direction.m_122378_(mainPos.m_123341_() - candidatePos.m_123341_(), mainPos.m_123342_() - candidatePos.m_123342_(), mainPos.m_123343_() - candidatePos.m_123343_())));
                level.m_5594_(null, candidatePos, SoundEvents.f_144048_, SoundSource.BLOCKS, 1.0F, 1.0F);
            } else if (candidateBlock == TPotAGBlocks.CHAOS_SHINE_CRYSTAL.get() && candidateState.m_61143_(ShineCrystal.CRYSTALS) < 4) {
                corebe.setCharge(charge - confCharge);
                level.m_46597_(candidatePos, candidateState.m_61124_(ShineCrystal.CRYSTALS, candidateState.m_61143_(ShineCrystal.CRYSTALS) + 1));
                level.m_5594_(null, candidatePos, SoundEvents.f_144048_, SoundSource.BLOCKS, 1.0F, 1.0F);
            }
        }
    }

    /**
     * Converts one queued position per call; blockChecker's counts limit how much shell and
     * abscess may appear. It must only be called while the queue is not empty.
     */
    private void blockPlacer(CoreBlockEntity corebe, ServerLevel level) {
        int count = corebe.getCount();
        int shellCount = corebe.getShellCount();
        int abscessCount = corebe.getAbscessCount();
        BlockPos blockPos = corebe.poll();
        BlockState blockState = level.m_8055_(blockPos);
        Block block = blockState.m_60734_();
        if (blockState.m_204336_(TPotAGBlockTags.CHAOS_BLOCKS)) {
            if (block == TPotAGBlocks.CHAOS_SHELL_STAIRS.get() || block == TPotAGBlocks.CHAOS_SHELL_SLAB.get() || block == TPotAGBlocks.CHAOS_SHELL_WALL.get()) {
                level.m_46597_(blockPos, TPotAGBlocks.CHAOS_SHELL_BLOCK.get().m_49966_());
                // Level event 2001 is fired with the fetter state's id after every placement in
                // this method.
                level.m_46796_(2001, blockPos, Block.m_49956_(TPotAGBlocks.CHAOS_FETTER.get().m_49966_()));
            } else if (block == TPotAGBlocks.CHAOS_SHELL_BRICK_STAIRS.get() || block == TPotAGBlocks.CHAOS_SHELL_BRICK_SLAB.get() || block == TPotAGBlocks.CHAOS_SHELL_BRICK_WALL.get()) {
                level.m_46597_(blockPos, TPotAGBlocks.CHAOS_SHELL_BRICK.get().m_49966_());
                level.m_46796_(2001, blockPos, Block.m_49956_(TPotAGBlocks.CHAOS_FETTER.get().m_49966_()));
            } else if (shellCount <= count / 16) {
                shellCount++;
                corebe.setShellCount(shellCount);
                level.m_46597_(blockPos, TPotAGBlocks.CHAOS_SHELL_BLOCK.get().m_49966_());
                level.m_46796_(2001, blockPos, Block.m_49956_(TPotAGBlocks.CHAOS_FETTER.get().m_49966_()));
            }
        } else if (block == Blocks.f_50016_ && level.m_8055_(blockPos.m_7495_()).m_204336_(TPotAGBlockTags.CHAOS_BLOCKS) && level.m_8055_(blockPos.m_7495_()).m_280296_() && count > 512 && abscessCount < 1) {
            abscessCount++;
            corebe.setAbscessCount(abscessCount);
            level.m_46597_(blockPos, TPotAGBlocks.ABSCESS.get().m_49966_());
            level.m_46796_(2001, blockPos, Block.m_49956_(TPotAGBlocks.CHAOS_FETTER.get().m_49966_()));
        } else if (count <= TPotAGCommon.getSize()) {
            count++;
            corebe.setCount(count);
            level.m_46597_(blockPos, TPotAGBlocks.CHAOS_FETTER.get().m_49966_());
            level.m_46796_(2001, blockPos, Block.m_49956_(TPotAGBlocks.CHAOS_FETTER.get().m_49966_()));
        }
    }

    private void golemSpawner(CoreBlockEntity corebe, ServerLevel level, BlockPos start, RandomSource random) {
        int count = corebe.getCount();
        float charge = corebe.getCharge();
        int confCharge = TPotAGCommon.getCoreCharge()*8;
        // Spawning needs more than 4056 walked blocks, a 5% roll, and eight times the core charge
        // setting.
        if (count > 4056 && random.m_188501_() < 0.05F && charge >= confCharge) {
            int radius = 12; // Радиус попыток спавна
            // nextInt-style bounds of 2*12+1 = 25, minus 12, give offsets from -12 to 12 on each
            // horizontal axis.
            int randX = start.m_123341_() + random.m_188503_(radius * 2 + 1) - radius;
            int randZ = start.m_123343_() + random.m_188503_(radius * 2 + 1) - radius;
            BlockPos groundPos = level.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, new BlockPos(randX, start.m_123342_(), randZ));

            BlockState blockBelow = level.m_8055_(groundPos.m_7495_());
            // The spot must sit on chaos material, and m_60795_ must hold for the block at the
            // spot itself.
            if (blockBelow.m_204336_(TPotAGBlockTags.CHAOS_BLOCKS) && level.m_8055_(groundPos).m_60795_()) {
                AABB boundingBox = new AABB(groundPos).m_82400_(16.0);
                List<ChaosGolemEntity> nearbyGolems = level.m_45976_(ChaosGolemEntity.class, boundingBox);

                // No golem may already be within the box grown by 16 around the spot, which limits
                // how many golems can gather.
                if (nearbyGolems.isEmpty()) {
                    ChaosGolemEntity golem = TPotAGEntities.CHAOS_GOLEM.get().m_20615_(level);
                    if (golem != null) {
                        float randomYaw = random.m_188501_() * 360.0F;
                        golem.m_7678_(groundPos.m_123341_() + 0.5, groundPos.m_123342_(), groundPos.m_123343_() + 0.5, randomYaw, 0.0F);
                        // Body, head and previous-rotation yaw are all set to the same random
                        // angle, so the golem does not visibly turn on its first frame.
                        golem.m_146922_(randomYaw);
                        golem.f_19859_ = randomYaw;
                        golem.m_5616_(randomYaw);
                        golem.f_20886_ = randomYaw;
                        golem.f_20883_ = randomYaw;
                        golem.f_20884_ = randomYaw;

                        // Charge is deducted only when m_7967_ reports that the golem was added.
                        if (level.m_7967_(golem)) {
                            corebe.setCharge(charge - confCharge);
                        }
                    }
                }
            }
        }
    }
}
