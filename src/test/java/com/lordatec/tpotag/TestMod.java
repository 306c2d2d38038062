package com.lordatec.tpotag;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;

/**
 * Loads the mod through the stand-in's loader once per test JVM (each test class runs in a fork of
 * its own), and plays a player's hand the way the game does.
 */
public final class TestMod {
    public static Path gameDir;

    /**
     * Only the first call loads; later calls return the same directory and ignore dist.
     */
    public static synchronized Path load(Dist dist) throws Exception {
        if (gameDir == null) {
            gameDir = Files.createTempDirectory("tpotag");
            ModLoader.load(dist, gameDir);
        }
        return gameDir;
    }

    // A player standing at the centre of pos, added to the level.
    public static Player player(Level level, BlockPos pos, boolean creative) {
        // The overridden method returns the flag passed in, so each test chooses it per player.
        Player player = new Player(level) {
            @Override
            public boolean m_7500_() {
                return creative;
            }
        };
        // x and z are at the block's centre and y at its floor, for example (0, 64, 0) becomes
        // (0.5, 64, 0.5).
        player.m_6027_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
        // The player is added to the level so that queries on the level find it.
        level.m_7967_(player);
        return player;
    }

    // Uses the stack as an item on a block face (placing blocks, spawn eggs).
    public static InteractionResult useItemOn(Player player, ItemStack stack, BlockPos pos, Direction face) {
        // The stack goes into the main hand first, because the use context reads the item from the
        // player's hand.
        player.m_21008_(InteractionHand.MAIN_HAND, stack);
        return stack.m_41720_().m_6225_(new UseOnContext(player, InteractionHand.MAIN_HAND, hit(pos, face)));
    }

    // Right-clicks the block at pos with the stack in the main hand.
    public static InteractionResult useBlock(Player player, ItemStack stack, BlockPos pos) {
        player.m_21008_(InteractionHand.MAIN_HAND, stack);
        // The block state at pos is used, with the player's own level; the hit is always on the
        // top face.
        return player.m_9236_().m_8055_(pos).m_60664_(player.m_9236_(), player, InteractionHand.MAIN_HAND, hit(pos, Direction.UP));
    }

    private static BlockHitResult hit(BlockPos pos, Direction face) {
        // The hit point is the block centre, for any face, and is not inside the block. For
        // example (0, 64, 0) gives (0.5, 64.5, 0.5).
        return new BlockHitResult(new Vec3(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5), face, pos, false);
    }
}
