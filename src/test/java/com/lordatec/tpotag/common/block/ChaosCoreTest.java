/*
 * Tests how the chaos core grows on a fresh ServerLevel. Each test places the core at C with a
 * seeded random and drives it only through tick(). It then checks blocks, count, charge and queue
 * on the CoreBlockEntity. cycle() repeats ticks until the entity's queue is empty, so one cycle is
 * a scan plus the placement of everything that scan queued. The config is loaded once with
 * spreadChance at 1.0. The test that changes size restores it in a finally block, because the
 * config is static and shared by every test. Item use on the core is covered too: shell parts
 * placed next to it, a pickaxe turning it into a shell, and chaos crystals turning the shell back.
 */
package com.lordatec.tpotag.common.block;

import static com.lordatec.tpotag.core.registry.TPotAGBlocks.*;
import static org.junit.jupiter.api.Assertions.*;

import com.lordatec.tpotag.TestMod;
import com.lordatec.tpotag.common.entity.CoreBlockEntity;
import com.lordatec.tpotag.core.config.TPotAGCommon;
import com.lordatec.tpotag.core.registry.TPotAGItems;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.api.distmarker.Dist;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ChaosCoreTest {
    /**
     * Core position. Every box() and countIn() offset is taken relative to it.
     */
    static final BlockPos C = new BlockPos(0, 64, 0);
    /**
     * A plain block that is not a chaos block, used as filler around the core.
     */
    static final Block ROCK = new Block(BlockBehaviour.Properties.m_284310_().m_60913_(1f, 1f));
    /**
     * JUnit makes a new instance for each test method by default, so each test starts with an
     * empty level.
     */
    ServerLevel level = new ServerLevel();

    @BeforeAll
    static void load() throws Exception {
        TestMod.load(Dist.DEDICATED_SERVER);
        // Set before any test and never reset in this class, so all tests here run with
        // spreadChance at 1.0.
        TPotAGCommon.COMMON.spreadChance.set(1.0);
    }

    CoreBlockEntity core() {
        // Reseeding with 7 before placing the core makes each tick sequence repeat exactly, which
        // the exact counts and positions in the asserts rely on.
        level.random = RandomSource.create(7);
        level.m_46597_(C, CHAOS_CORE.get().m_49966_());
        // The cast expects the core block to have created a CoreBlockEntity at C. Anything else
        // fails the test with a ClassCastException.
        return (CoreBlockEntity) level.m_7702_(C);
    }

    void tick() {
        // Passes the level and its seeded random to the state at C. The tests advance the core
        // only through this call.
        level.m_8055_(C).m_222972_(level, C, level.random);
    }

    // One scan, then every queued position placed.
    void cycle(CoreBlockEntity be) {
        // Runs at least one tick even when the queue is already empty. That first tick is the scan
        // that fills the queue.
        do tick(); while (!be.isEmpty());
    }

    Block at(BlockPos p) {
        // Returns only the Block, so state properties such as crystal count are ignored by
        // comparisons made with it.
        return level.m_8055_(p).m_60734_();
    }

    /**
     * Inclusive ranges, with x and z sharing r0..r1. For example, box(-1, 1, -1, 1) gives 3 x 3 x
     * 3 = 27 positions.
     */
    static List<BlockPos> box(int r0, int r1, int y0, int y1) {
        List<BlockPos> l = new ArrayList<>();
        for (int x = r0; x <= r1; x++) for (int y = y0; y <= y1; y++) for (int z = r0; z <= r1; z++) l.add(C.offset(x, y, z));
        return l;
    }

    long countIn(int r, Block... blocks) {
        // The y range is fixed at -2..2, so countIn(1, ...) inspects 3 x 5 x 3 = 45 cells and
        // countIn(13, ...) inspects 27 x 5 x 27.
        return box(-r, r, -2, 2).stream().filter(p -> List.of(blocks).contains(at(p))).count();
    }

    @Test
    void growsFetterAndOneShellPerSixteen() {
        CoreBlockEntity be = core();
        // 27 cells minus the core and the cell above it leaves 25 rocks.
        for (BlockPos p : box(-1, 1, -1, 1))
            if (!p.equals(C) && !p.equals(C.m_7494_())) level.m_46597_(p, ROCK.m_49966_());
        cycle(be);
        // After the first cycle, the count matches the 5 fetters found within radius 1.
        assertEquals(5, be.getCount());
        assertEquals(5L, countIn(1, CHAOS_FETTER.get()));
        cycle(be);
        // count 5 allows one shell (0 <= 5/16): the first fetter next to the core
        assertEquals(CHAOS_SHELL_BLOCK.get(), at(C.m_122012_()));
        assertEquals(1L, countIn(1, CHAOS_SHELL_BLOCK.get()));
        // 8 of the 25 rocks are still present after two cycles.
        assertEquals(8L, countIn(1, ROCK));
    }

    @Test
    void placedShellPartsCountAsChaosAndBecomeFullBlocks() {
        CoreBlockEntity be = core();
        Player p = TestMod.player(level, C.offset(0, 3, 0), false);
        // Each row is a block supplier, the clicked position and the clicked face. The block lands
        // at the position offset by that face, so the first five rows surround the core and the
        // next four sit two cells out.
        Object[][] placed = {{CHAOS_SHELL_STAIRS, C, Direction.NORTH}, {CHAOS_SHELL_SLAB, C, Direction.SOUTH},
                {CHAOS_SHELL_WALL, C, Direction.EAST}, {CHAOS_SHELL_BRICK_STAIRS, C, Direction.WEST},
                {CHAOS_SHELL_BRICK_SLAB, C, Direction.DOWN}, {CHAOS_SHELL_BRICK_WALL, C.m_122012_(), Direction.NORTH},
                {CHAOS_FETTER, C.m_122019_(), Direction.SOUTH}, {CHAOS_SHELL_BLOCK, C.m_122029_(), Direction.EAST},
                {CHAOS_SHELL_BRICK, C.m_122024_(), Direction.WEST}, {SHINE_CRYSTAL, C, Direction.UP}};
        for (Object[] o : placed) {
            ItemStack stack = new ItemStack(((Supplier<Block>) o[0]).get());
            // Every placement must succeed with CONSUME before the core is ticked.
            assertEquals(InteractionResult.CONSUME, TestMod.useItemOn(p, stack, (BlockPos) o[1], (Direction) o[2]));
            assertEquals(((Supplier<Block>) o[0]).get(), at(((BlockPos) o[1]).m_121945_((Direction) o[2])));
        }
        // One tick is the scan. It counts the nine chaos pieces and queues their conversions.
        tick();
        assertEquals(9, be.getCount()); // the plain shine crystal is not a chaos block
        while (!be.isEmpty()) tick();
        assertEquals(CHAOS_SHELL_BLOCK.get(), at(C.m_122012_()));
        assertEquals(CHAOS_SHELL_BLOCK.get(), at(C.m_122019_()));
        assertEquals(CHAOS_SHELL_BLOCK.get(), at(C.m_122029_()));
        assertEquals(CHAOS_SHELL_BRICK.get(), at(C.m_122024_()));
        assertEquals(CHAOS_SHELL_BRICK.get(), at(C.m_7495_()));
        assertEquals(CHAOS_SHELL_BRICK.get(), at(C.offset(0, 0, -2)));
        // Stairs, slab and wall forms turn into their full block, plain into shell block and brick
        // into shell brick. The plain crystal above the core is replaced by fetter.
        assertEquals(CHAOS_FETTER.get(), at(C.m_7494_()));
    }

    @Test
    void chargeBuysChaosCrystalsNextToCore() {
        CoreBlockEntity be = core();
        // A single fetter under the core gives the scan a count to add to charge.
        level.m_46597_(C.m_7495_(), CHAOS_FETTER.get().m_49966_());
        be.setCharge(33); // two crystals at coreCharge 16
        tick();
        // Two purchases of 16 leave 33 - 32 = 1. The scan then adds 1/128, matching the form
        // count/128 checked later.
        assertEquals(1 + 1 / 128f, be.getCharge());
        assertEquals(2L, countIn(1, CHAOS_SHINE_CRYSTAL.get()));
        BlockPos first = null;
        for (Direction d : Direction.values())
            if (at(C.m_121945_(d)) == CHAOS_SHINE_CRYSTAL.get()) {
                assertEquals(d.m_122424_(), level.m_8055_(C.m_121945_(d)).m_61143_(ShineCrystal.FACING));
                // Filling the first cluster to 4 crystals forces the next purchase onto the other
                // cluster.
                if (first == null) level.m_46597_(first = C.m_121945_(d), level.m_8055_(first).m_61124_(ShineCrystal.CRYSTALS, 4));
            }
        while (!be.isEmpty()) tick();
        be.setCharge(16);
        tick(); // the full cluster stays at 4, the other one grows
        // Exactly one purchase of 16 spends all 16, leaving only the scan's count/128.
        assertEquals(be.getCount() / 128f, be.getCharge());
        assertEquals(4, level.m_8055_(first).m_61143_(ShineCrystal.CRYSTALS));
        assertEquals(2L, countIn(1, CHAOS_SHINE_CRYSTAL.get()));
        int grown = 0;
        for (Direction d : Direction.values())
            if (at(C.m_121945_(d)) == CHAOS_SHINE_CRYSTAL.get() && level.m_8055_(C.m_121945_(d)).m_61143_(ShineCrystal.CRYSTALS) == 2) grown++;
        assertEquals(1, grown);
    }

    @Test
    void oneAbscessPastFiveHundredTwelveAndFetterStopsPastSize() {
        CoreBlockEntity be = core();
        // A 24 x 24 layer directly below the core gives 576 fetters.
        for (BlockPos p : box(-12, 11, -1, -1))
            level.m_46597_(p, CHAOS_FETTER.get().m_49966_());
        TPotAGCommon.COMMON.size.set(580);
        try {
            tick();
            // The first tick's scan counts all 576 fetters.
            assertEquals(576, be.getCount());
            for (int i = 0; i < 3; i++) cycle(be);
            // With size 580, growth stops at 581.
            assertEquals(581, be.getCount());
            // Fetters and shell blocks together account for the whole count of 581.
            assertEquals(581L, countIn(13, CHAOS_FETTER.get(), CHAOS_SHELL_BLOCK.get()));
            assertEquals(1L, countIn(13, ABSCESS.get()));
            // the chunk's save and reload: a new block entity gets the counts, charge and queue
            tick();
            CoreBlockEntity reloaded = new CoreBlockEntity(C, level.m_8055_(C));
            reloaded.m_142466_(be.m_187482_());
            assertEquals(List.of(be.getCount(), be.getShellCount(), be.getAbscessCount()),
                    List.of(reloaded.getCount(), reloaded.getShellCount(), reloaded.getAbscessCount()));
            assertEquals(be.getCharge(), reloaded.getCharge());
            assertFalse(be.isEmpty());
            while (!be.isEmpty()) assertEquals(be.poll(), reloaded.poll());
            assertTrue(reloaded.isEmpty());
        } finally {
            // Restores size 2048 even if an assert fails.
            TPotAGCommon.COMMON.size.set(2048);
        }
    }

    @Test
    void pickaxeTurnsCoreIntoShellOnServerOnly() {
        core();
        Player p = TestMod.player(level, C.offset(0, 2, 0), false);
        ItemStack pick = new ItemStack(new PickaxeItem(Tiers.IRON, 1, 1f, new Item.Properties()));
        // The shine catalyst does nothing to the core.
        assertEquals(InteractionResult.PASS, TestMod.useBlock(p, new ItemStack(TPotAGItems.SHINE_CATALYST.get()), C));
        assertEquals(CHAOS_CORE.get(), at(C));
        assertEquals(InteractionResult.CONSUME, TestMod.useBlock(p, pick, C));
        assertEquals(CORE_SHELL.get(), at(C));
        List<ItemStack> drops = level.getEntities().stream().filter(e -> e instanceof ItemEntity).map(e -> ((ItemEntity) e).getItem()).toList();
        assertEquals(1, drops.size());
        // Breaking the core with the pickaxe yields exactly one chaos shine crystal as a single
        // item.
        assertEquals(CHAOS_SHINE_CRYSTAL.get().m_5456_(), drops.get(0).m_41720_());
        assertEquals(1, drops.get(0).m_41613_());

        // A second level built with true. The same pickaxe use there returns SUCCESS yet leaves
        // the core in place and adds no drop.
        Level client = new Level(true);
        client.m_46597_(C, CHAOS_CORE.get().m_49966_());
        assertEquals(InteractionResult.SUCCESS, TestMod.useBlock(TestMod.player(client, C.offset(0, 2, 0), false), pick, C));
        assertEquals(CHAOS_CORE.get(), client.m_8055_(C).m_60734_());
        assertEquals(1, client.getEntities().size());
    }

    @Test
    void chaosCrystalTurnsCoreShellIntoCore() {
        for (boolean creative : new boolean[] {false, true}) {
            // Each round resets C to a core shell, so the creative round starts from the same
            // block as the survival round.
            level.m_46597_(C, CORE_SHELL.get().m_49966_());
            Player p = TestMod.player(level, C.offset(0, 2, 0), creative);
            // A plain shine crystal is refused with PASS. Only the chaos crystal turns the shell
            // into a core.
            assertEquals(InteractionResult.PASS, TestMod.useBlock(p, new ItemStack(SHINE_CRYSTAL.get()), C));
            ItemStack crystals = new ItemStack(CHAOS_SHINE_CRYSTAL.get(), 2);
            assertEquals(InteractionResult.CONSUME, TestMod.useBlock(p, crystals, C));
            assertInstanceOf(CoreBlockEntity.class, level.m_7702_(C));
            // Survival spends one of the two crystals; creative spends none.
            assertEquals(creative ? 2 : 1, crystals.m_41613_());
        }
    }
}
