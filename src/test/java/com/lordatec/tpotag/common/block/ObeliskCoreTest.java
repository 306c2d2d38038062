package com.lordatec.tpotag.common.block;

import static com.lordatec.tpotag.common.item.ShineCatalyst.*;
import static org.junit.jupiter.api.Assertions.*;

import com.lordatec.tpotag.TestMod;
import com.lordatec.tpotag.common.entity.*;
import com.lordatec.tpotag.core.registry.*;
import net.minecraft.core.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import org.junit.jupiter.api.*;

/**
 * These tests cover how the item in an obelisk on top of the core changes the core's random tick.
 */
class ObeliskCoreTest {
    static final BlockPos CORE = BlockPos.ZERO, OBELISK = CORE.m_7494_();
    ServerLevel level = new ServerLevel();
    CoreBlockEntity core;

    @BeforeAll
    static void load() throws Exception {
        TestMod.load(Dist.DEDICATED_SERVER);
    }

    // A chaos core, an obelisk a player placed on it and put the item in.
    ObeliskBlockEntity obeliskWith(ItemStack item) {
        // The fixed seed 3 makes the acted/held-back counts repeatable.
        level.random = RandomSource.create(3);
        level.m_46597_(CORE, TPotAGBlocks.CHAOS_CORE.get().m_49966_());
        core = (CoreBlockEntity) level.m_7702_(CORE);
        var player = TestMod.player(level, new BlockPos(3, 0, 0), false);
        TestMod.useItemOn(player, new ItemStack(TPotAGBlocks.OBELISK.get()), CORE, Direction.UP);
        TestMod.useBlock(player, item, OBELISK);
        return (ObeliskBlockEntity) level.m_7702_(OBELISK);
    }

    // A random tick of the core; true when it acted (its scan reset the count).
    boolean coreTick(int count, float charge) {
        while (!core.isEmpty()) core.poll();
        // The queue is drained first so the tick scans. A scan resets count, which is how coreTick
        // detects that the core acted.
        core.setCount(count);
        core.setCharge(charge);
        level.m_8055_(CORE).m_222972_(level, CORE, level.random);
        return core.getCount() != count;
    }

    // At 2 x coreCharge a tick turns the crystal a step toward chaos, spending it.
    @Test
    void obeliskCrystalTurnsTowardChaos() {
        ObeliskBlockEntity obelisk = obeliskWith(new ItemStack(TPotAGBlocks.ORDER_SHINE_CRYSTAL.get()));
        // 31 is one short of 2 x 16. The core still acts, but the crystal does not change.
        assertTrue(coreTick(2048, 31));
        assertTrue(obelisk.getCrystal().m_150930_(TPotAGBlocks.ORDER_SHINE_CRYSTAL.get().m_5456_()));
        // The expected chain is order crystal, plain crystal, chaos crystal, chaos catalyst.
        for (Item next : new Item[] {TPotAGBlocks.SHINE_CRYSTAL.get().m_5456_(),
                TPotAGBlocks.CHAOS_SHINE_CRYSTAL.get().m_5456_(), TPotAGItems.CHAOS_SHINE_CATALYST.get()}) {
            assertTrue(coreTick(2048, 32));
            assertTrue(obelisk.getCrystal().m_150930_(next));
            // A charge below 1 after starting at 32 shows the step spent the charge.
            assertTrue(core.getCharge() < 1);
        }
    }

    // A shine catalyst turns chaos keeping its tag; a chaos one below full holds the core back, gaining
    // count/1024 (clamped); a full one, or no obelisk, lets it act.
    @Test
    void chaosCatalystHoldsTheCoreBackUntilFull() {
        var catalyst = new ItemStack(TPotAGItems.SHINE_CATALYST.get());
        setCharge(catalyst, 1021);
        ObeliskBlockEntity obelisk = obeliskWith(catalyst);
        assertTrue(coreTick(2048, 32));
        var chaos = obelisk.getCrystal();
        assertTrue(chaos.m_150930_(TPotAGItems.CHAOS_SHINE_CATALYST.get()));
        assertEquals(1021, getCharge(chaos));
        // At count 1023 the gain is 1023/1024, below 1, so the charge stays at 1021.
        assertFalse(coreTick(1023, 100));
        assertEquals(1021, getCharge(chaos));
        // 2048/1024 = 2, so 1021 becomes 1023. The next tick is clamped at 1024 rather than
        // reaching 1025.
        assertFalse(coreTick(2048, 100));
        assertEquals(1023, getCharge(chaos));
        assertFalse(coreTick(2048, 100));
        assertEquals(1024, getCharge(chaos));
        assertTrue(coreTick(2048, 100));

        // An emptied chaos catalyst holds the core back again; only removing the obelisk frees it.
        setCharge(chaos, 0);
        assertFalse(coreTick(2048, 100));
        level.m_46597_(OBELISK, Blocks.f_50016_.m_49966_());
        assertTrue(coreTick(2048, 100));
    }

    // An order catalyst holds the core back ~80% of ticks at 2 x coreCharge, never below it.
    @Test
    void orderCatalystMostlyHoldsTheCoreBack() {
        obeliskWith(new ItemStack(TPotAGItems.ORDER_SHINE_CATALYST.get()));
        int acted = 0;
        // With seed 3, 20 to 60 acts out of 200 ticks means the core is held back about 70-90% of
        // the time.
        for (int i = 0; i < 200; i++) if (coreTick(2048, 32)) acted++;
        assertTrue(acted > 20 && acted < 60, "acted " + acted);
        // Below 2 x coreCharge the order catalyst never holds the core back.
        for (int i = 0; i < 10; i++) assertTrue(coreTick(2048, 31));
    }
}
