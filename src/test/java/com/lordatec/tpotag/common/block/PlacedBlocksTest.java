/*
 * Tests placing and breaking the mod's shine crystals, abscess and obelisk through TestMod's
 * item-use helpers on a fresh ServerLevel. One player, p, stands three blocks above the support
 * cell S. Results are read back from block state properties, and drops are collected as the
 * ItemEntity instances left in the level by stacks(), drops() and dropped(). Setting the support
 * cell to Blocks.f_50016_ is how the tests check that attached blocks break and drop their items.
 */
package com.lordatec.tpotag.common.block;

import static com.lordatec.tpotag.core.registry.TPotAGBlocks.*;
import static net.minecraft.world.InteractionResult.*;
import static org.junit.jupiter.api.Assertions.*;

import com.lordatec.tpotag.TestMod;
import com.lordatec.tpotag.common.entity.*;
import com.lordatec.tpotag.core.config.TPotAGCommon;
import com.lordatec.tpotag.core.registry.TPotAGItems;
import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.api.distmarker.Dist;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class PlacedBlocksTest {
    /**
     * S is the support cell and UP is the cell above it, where most placements land.
     */
    static final BlockPos S = new BlockPos(0, 64, 0), UP = S.m_7494_();
    /**
     * A plain block state without chaos behaviour, used as full support.
     */
    static final BlockState ROCK = new Block(BlockBehaviour.Properties.m_284310_().m_60913_(1f, 1f)).m_49966_();
    ServerLevel level = new ServerLevel();
    /**
     * Built once for each test instance, so each test has its own player with default look, which
     * the comments below treat as looking south.
     */
    Player p = TestMod.player(level, S.offset(0, 3, 0), false);

    @BeforeAll
    static void load() throws Exception {
        TestMod.load(Dist.DEDICATED_SERVER);
    }

    BlockState at(BlockPos pos) {
        // Returns the whole state so properties such as FACING and CRYSTALS can be read.
        return level.m_8055_(pos);
    }

    List<ItemStack> stacks() {
        // Collects the stack of every ItemEntity in the level, in the level's entity order.
        return level.getEntities().stream().filter(e -> e instanceof ItemEntity).map(e -> ((ItemEntity) e).getItem()).toList();
    }

    List<Item> drops() {
        return stacks().stream().map(ItemStack::m_41720_).toList();
    }

    long dropped(ItemLike item) {
        // Counts drop entities whose item matches, not the items inside their stacks.
        return drops().stream().filter(item.m_5456_()::equals).count();
    }

    @Test
    void shineCrystalsFaceSupportGrowToFourAndBreakWithIt() {
        level.m_46597_(S, ROCK);
        ItemStack chaos = new ItemStack(CHAOS_SHINE_CRYSTAL.get(), 9);
        // On S's top face, FACING points back at the support, and DIRECTION is the opposite of
        // where the player looks.
        assertEquals(CONSUME, TestMod.useItemOn(p, chaos, S, Direction.UP));
        assertEquals(Direction.DOWN, at(UP).m_61143_(ShineCrystal.FACING));
        assertEquals(Direction.NORTH, at(UP).m_61143_(ShineCrystal.DIRECTION)); // player looks south
        // crouching, another crystal item and a fifth crystal go to the cell above, which has no full support
        p.setShiftKeyDown(true);
        assertEquals(FAIL, TestMod.useItemOn(p, chaos, UP, Direction.UP));
        p.setShiftKeyDown(false);
        assertEquals(FAIL, TestMod.useItemOn(p, new ItemStack(SHINE_CRYSTAL.get()), UP, Direction.UP));
        Set<Object> outlines = new HashSet<>();
        // Each added crystal raises CRYSTALS by one and light by 2. Counts 1 to 4 give light 2, 4,
        // 6, 8, and each count has its own outline.
        for (int n = 1; n <= 4; n++) {
            if (n > 1) assertEquals(CONSUME, TestMod.useItemOn(p, chaos, UP, Direction.UP));
            assertEquals(n, at(UP).m_61143_(ShineCrystal.CRYSTALS));
            assertEquals(2 * n, at(UP).getLightEmission(level, UP));
            outlines.add(at(UP).m_60812_(level, UP).bounds());
        }
        assertEquals(FAIL, TestMod.useItemOn(p, chaos, UP, Direction.UP));
        assertEquals(4, at(UP).m_61143_(ShineCrystal.CRYSTALS));
        // The stack started at 9. The initial placement and the three additions spent 4, and every
        // failed use spent nothing, leaving 5.
        assertEquals(5, chaos.m_41613_());

        p.m_146922_(90); // looks west
        // Placed on S's north face while looking west, so FACING points south at S and DIRECTION
        // points east.
        assertEquals(CONSUME, TestMod.useItemOn(p, new ItemStack(ORDER_SHINE_CRYSTAL.get()), S, Direction.NORTH));
        assertEquals(Direction.SOUTH, at(S.m_122012_()).m_61143_(ShineCrystal.FACING));
        assertEquals(Direction.EAST, at(S.m_122012_()).m_61143_(ShineCrystal.DIRECTION));
        assertFalse(at(S.m_122012_()).m_61143_(ShineCrystal.WATERLOGGED));
        outlines.add(at(S.m_122012_()).m_60812_(level, S.m_122012_()).bounds());
        // Four cluster sizes on the floor, plus one sideways crystal, give 5 distinct outlines.
        assertEquals(5, outlines.size());
        level.m_46597_(S.m_122019_(), Blocks.f_49990_.m_49966_());
        // Placing into the cell holding Blocks.f_49990_ sets WATERLOGGED, and the fluid there
        // stays Fluids.f_76193_.
        assertEquals(CONSUME, TestMod.useItemOn(p, new ItemStack(SHINE_CRYSTAL.get()), S, Direction.SOUTH));
        assertTrue(at(S.m_122019_()).m_61143_(ShineCrystal.WATERLOGGED));
        assertEquals(Fluids.f_76193_, level.m_6425_(S.m_122019_()).getType());

        level.m_46597_(S, Blocks.f_50016_.m_49966_());
        // All three crystals lose their support at once and break.
        assertTrue(at(UP).m_60795_() && at(S.m_122012_()).m_60795_() && at(S.m_122019_()).m_60795_());
        assertEquals(Set.of(CHAOS_SHINE_CRYSTAL.get().m_5456_(), ORDER_SHINE_CRYSTAL.get().m_5456_(), SHINE_CRYSTAL.get().m_5456_()), new HashSet<>(drops()));
        assertEquals(3, drops().size());
        // the cluster of 4 drops one stack of 4, the single crystals one each
        assertEquals(List.of(4), stacks().stream().filter(st -> st.m_41720_() == CHAOS_SHINE_CRYSTAL.get().m_5456_()).map(ItemStack::m_41613_).toList());
        // 3 drop entities hold 4 + 1 + 1 = 6 items.
        assertEquals(6, stacks().stream().mapToInt(ItemStack::m_41613_).sum());
    }

    @Test
    void abscessNeedsGroundChargesAndHatches() {
        // The cell above S's east neighbour is pre-filled so the second abscess is placed into it.
        BlockPos wet = UP.m_122029_();
        level.m_46597_(S, ROCK);
        level.m_46597_(S.m_122029_(), ROCK);
        level.m_46597_(wet, Blocks.f_49990_.m_49966_());
        ItemStack abscess = new ItemStack(ABSCESS.get(), 3);
        // A side face is refused; only top faces are accepted.
        assertEquals(FAIL, TestMod.useItemOn(p, abscess, S, Direction.NORTH));
        assertEquals(CONSUME, TestMod.useItemOn(p, abscess, S, Direction.UP));
        assertEquals(CONSUME, TestMod.useItemOn(p, abscess, S.m_122029_(), Direction.UP));
        assertTrue(at(wet).m_61143_(Abscess.WATERLOGGED));
        // With abscessCharge 2, two level ticks fill the charge and the third tick hatches. The
        // value stays set after this test.
        TPotAGCommon.COMMON.abscessCharge.set(2);
        level.tick();
        level.tick();
        // Two ticks give a charge of 2, one per tick.
        assertEquals(2, ((AbscessEntity) level.m_7702_(UP)).getCharge());
        AbscessEntity reloaded = new AbscessEntity(UP, at(UP)); // the chunk's save and reload
        reloaded.m_142466_(level.m_7702_(UP).m_187482_());
        assertEquals(2, reloaded.getCharge());
        // The third tick hatches both abscesses. The wet cell goes back to Blocks.f_49990_ rather
        // than being left empty.
        level.tick();
        assertTrue(at(UP).m_60795_());
        assertEquals(Blocks.f_49990_, at(wet).m_60734_());
        List<String> spawned = level.getEntities().stream().filter(e -> e instanceof AbscessorEntity)
                .map(e -> e.m_20185_() + "," + e.getY() + "," + e.m_20189_()).toList();
        // The mobs spawn at the block centres of the two abscess cells. Their y of 65 is UP's
        // height.
        assertEquals(Set.of("0.5,65.0,0.5", "1.5,65.0,0.5"), new HashSet<>(spawned));

        assertEquals(CONSUME, TestMod.useItemOn(p, abscess, S, Direction.UP));
        level.m_46597_(S, Blocks.f_50016_.m_49966_());
        assertTrue(at(UP).m_60795_());
        // Only the abscess placed last drops an item. The two that hatched earlier left no item.
        assertEquals(List.of(ABSCESS.get().m_5456_()), drops());
    }

    @Test
    void obeliskHoldsOneCrystalForBothHalves() {
        // low and high are the two halves of a placed obelisk. roofed has a rock two above it,
        // leaving no room for an upper half. top sits 254 above S.
        BlockPos low = UP, high = UP.m_7494_(), roofed = S.offset(2, 0, 0), top = S.offset(4, 254, 0);
        for (BlockPos pos : List.of(S, roofed, roofed.offset(0, 2, 0), top)) level.m_46597_(pos, ROCK);
        ItemStack obelisk = new ItemStack(OBELISK.get(), 4);
        assertEquals(FAIL, TestMod.useItemOn(p, obelisk, roofed, Direction.UP));
        // Placement is refused on roofed and on top.
        assertEquals(FAIL, TestMod.useItemOn(p, obelisk, top, Direction.UP));
        assertEquals(CONSUME, TestMod.useItemOn(p, obelisk, S, Direction.UP));
        // The upper half's state equals the lower's with only HALF changed, so LIT and every other
        // property must be kept in sync on both halves.
        assertEquals(at(low).m_61124_(Obelisk.HALF, net.minecraft.world.level.block.state.properties.DoubleBlockHalf.UPPER), at(high));

        assertEquals(PASS, TestMod.useBlock(p, new ItemStack(CHAOS_SHELL_BLOCK.get()), high));
        ItemStack crystals = new ItemStack(SHINE_CRYSTAL.get(), 3);
        // Only one crystal of the three is taken, and both halves light up.
        assertEquals(CONSUME, TestMod.useBlock(p, crystals, high));
        assertEquals(2, crystals.m_41613_());
        assertTrue(at(low).m_61143_(Obelisk.LIT) && at(high).m_61143_(Obelisk.LIT));
        // Using an empty hand on the lower half returns the crystal taken in through the upper
        // half: one shared slot for both halves.
        assertEquals(CONSUME, TestMod.useBlock(p, ItemStack.f_41583_, low));
        assertEquals(1, p.m_21120_(InteractionHand.MAIN_HAND).m_41613_());
        assertFalse(at(low).m_61143_(Obelisk.LIT) || at(high).m_61143_(Obelisk.LIT));

        ItemStack catalyst = new ItemStack(TPotAGItems.CHAOS_SHINE_CATALYST.get());
        assertEquals(CONSUME, TestMod.useBlock(TestMod.player(level, S, true), catalyst, low));
        // A creative player inserts without spending the stack.
        assertEquals(1, catalyst.m_41613_());
        CompoundTag tag = level.m_7702_(low).m_5995_();
        // An extra unrelated key is added to the saved tag.
        tag.m_128405_("raidTimer", 7);
        ObeliskBlockEntity copy = new ObeliskBlockEntity(low, at(low));
        copy.m_142466_(tag);
        assertEquals(catalyst.m_41720_(), copy.getCrystal().m_41720_());
        // The copy's output equals the tag including the extra key, so that key survives the round
        // trip.
        assertEquals(tag, copy.m_5995_());

        int broke = 0;
        // Breaks the first obelisk through its upper half, then places a second one at S + (0, 0,
        // 3), gives it a catalyst and breaks it through its lower half.
        for (BlockPos broken : List.of(high, S.offset(0, 0, 3))) { // upper half, then a lower half
            if (broken != high) {
                assertEquals(CONSUME, TestMod.useItemOn(p, obelisk, broken, Direction.UP));
                TestMod.useBlock(p, new ItemStack(TPotAGItems.CHAOS_SHINE_CATALYST.get()), broken);
            }
            level.m_46961_(broken, true);
            // Breaking either half removes both halves.
            assertTrue(at(low).m_60795_() && at(high).m_60795_() && at(broken.m_7494_()).m_60795_() && at(broken).m_60795_());
            // each break drops one obelisk and the held catalyst once
            broke++;
            assertEquals(broke, dropped(OBELISK.get()));
            // Each obelisk drops exactly once, along with its catalyst, whichever half is broken.
            assertEquals(broke, dropped(catalyst.m_41720_()));
        }
    }
}
