// Stand-in for Minecraft 1.20.1's UseOnContext: who used which stack on which block face.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public class UseOnContext {
    final Player player;
    final InteractionHand hand;
    final ItemStack stack;
    final BlockHitResult hit;

    public UseOnContext(Player player, InteractionHand hand, BlockHitResult hit) {
        this.player = player;
        this.hand = hand;
        this.stack = player.m_21120_(hand);
        this.hit = hit;
    }

    /**
     * The level is taken from the player here; Minecraft's context holds its own level and may
     * have no player.
     */
    public Level m_43725_() { return player.m_9236_(); }

    public BlockPos m_8083_() { return hit.getBlockPos(); }

    public Direction m_43719_() { return hit.getDirection(); }

    public Player m_43723_() { return player; }

    public ItemStack m_43722_() { return stack; }

    public Direction m_8125_() { return Direction.fromYRot(player.getYRot()); }

    public boolean m_7078_() { return player.isShiftKeyDown(); }
}
