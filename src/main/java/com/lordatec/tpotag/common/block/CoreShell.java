/*
 * A shell block turns back into a chaos core when it is used with a chaos shine crystal in hand,
 * reversing the pickaxe action in ChaosCore.
 */
package com.lordatec.tpotag.common.block;

import com.lordatec.tpotag.core.registry.TPotAGBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class CoreShell extends Block {
    public CoreShell(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        ItemStack heldItem = player.m_21120_(hand);

        if (heldItem.m_41720_() == TPotAGBlocks.CHAOS_SHINE_CRYSTAL.get().m_5456_()) {
            if(!level.m_5776_()) {
                // The crystal is consumed unless m_7500_ is true for the player.
                if(!player.m_7500_()) {
                    heldItem.m_41774_(1);
                }
                // The new core starts with an empty entity queue, so its first pass through the
                // obelisk check runs a scan.
                level.m_46597_(pos, TPotAGBlocks.CHAOS_CORE.get().m_49966_());
            }
            return InteractionResult.m_19078_(level.m_5776_());
        }
        return super.m_6227_(state, level, pos, player, hand, hit);
    }
}
