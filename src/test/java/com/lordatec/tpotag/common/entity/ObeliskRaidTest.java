/*
 * Tests drive an obelisk block entity through a test ServerLevel and judge raids by the integer it
 * reports under "raidTimer": 1200 at the start of a countdown, 0 on its last tick, and -1 when no
 * countdown runs. obeliskOn builds each scene in a fixed order and keeps the player in a field,
 * while timerAfter advances the level and reads the timer, so every assertion sees the timer after
 * a known number of ticks. The one-time setup changes static raid config that both tests rely on.
 */
package com.lordatec.tpotag.common.entity;

import static org.junit.jupiter.api.Assertions.*;

import com.lordatec.tpotag.TestMod;
import com.lordatec.tpotag.common.item.ShineCatalyst;
import com.lordatec.tpotag.core.config.TPotAGRaid;
import com.lordatec.tpotag.core.registry.*;
import net.minecraft.core.*;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.api.distmarker.Dist;
import org.junit.jupiter.api.*;

class ObeliskRaidTest {
    static final BlockPos CORE = BlockPos.ZERO, OBELISK = CORE.m_7494_();
    /**
     * JUnit's default lifecycle creates a new instance for each test method, so each test starts
     * with its own level.
     */
    ServerLevel level = new ServerLevel();
    net.minecraft.world.entity.player.Player player;

    @BeforeAll
    static void load() throws Exception {
        TestMod.load(Dist.DEDICATED_SERVER);
        // One minute, which at 20 ticks a second gives the 1200 the tests expect; the config is
        // static, so this value holds for every test in the class.
        TPotAGRaid.RAID.obeliskRaidInterval.set(1);
    }

    /**
     * Full charge in these tests is 1024, so catalyst(1024) allows raids and catalyst(1023) is one
     * short.
     */
    static ItemStack catalyst(int charge) {
        var stack = new ItemStack(TPotAGItems.CHAOS_SHINE_CATALYST.get());
        ShineCatalyst.setCharge(stack, charge);
        return stack;
    }

    /**
     * The given block goes in at CORE first, then the player is created, the obelisk is placed by
     * using its item on CORE's UP face, and only then is the catalyst used on OBELISK; the cast
     * throws ClassCastException if no ObeliskBlockEntity ends up at OBELISK.
     */
    ObeliskBlockEntity obeliskOn(net.minecraft.world.level.block.Block below) {
        level.m_46597_(CORE, below.m_49966_());
        player = TestMod.player(level, new BlockPos(2, 1, 0), false);
        TestMod.useItemOn(player, new ItemStack(TPotAGBlocks.OBELISK.get()), CORE, Direction.UP);
        TestMod.useBlock(player, catalyst(1024), OBELISK);
        return (ObeliskBlockEntity) level.m_7702_(OBELISK);
    }

    int timerAfter(ObeliskBlockEntity be, int ticks) {
        for (int i = 0; i < ticks; i++) level.tick();
        return be.m_5995_().m_128451_("raidTimer");
    }

    // Golems come around the obelisk after obeliskRaidInterval minutes; no countdown while the raid
    // is on, a new one once they are dead.
    @Test
    void chargedObeliskOnACoreStartsRaids() {
        ObeliskBlockEntity be = obeliskOn(TPotAGBlocks.CHAOS_CORE.get());
        // The timer drops by one each tick, from 1200 after the first tick to 0 after 1200 more,
        // and golems appear only on the tick after that.
        assertEquals(1200, timerAfter(be, 1));
        assertEquals(0, timerAfter(be, 1200));
        var around = new AABB(-50, -70, -50, 50, 330, 50);
        assertTrue(level.m_45976_(ChaosGolemEntity.class, around).isEmpty());
        assertEquals(-1, timerAfter(be, 1));
        var golems = level.m_45976_(ChaosGolemEntity.class, around);
        assertEquals(4, golems.size());
        for (var g : golems)
            assertTrue(Math.pow(g.m_20185_() - 0.5, 2) + Math.pow(g.m_20189_() - 0.5, 2) <= 144);
        assertEquals(1, player.messages.size());
        assertEquals(Component.m_237115_("raid.tpotag.obelisk.start").getString(), player.messages.get(0).getString());
        assertEquals(-1, timerAfter(be, 5));
        // Each golem takes 1000 damage attributed to player; the assertions that follow rely on
        // this killing all four.
        for (var g : golems) g.m_6469_(g.m_269291_().m_269333_(player), 1000);
        // One tick is enough to see the golems are dead, restart the countdown at 1200 and send
        // the win message as the player's second message.
        assertEquals(1200, timerAfter(be, 1));
        assertEquals(Component.m_237115_("raid.tpotag.obelisk.win").getString(), player.messages.get(1).getString());
    }

    // No countdown: catalyst out, below full charge, raids disabled, no core below.
    @Test
    void noCountdownWithoutAllConditions() {
        ObeliskBlockEntity be = obeliskOn(TPotAGBlocks.CHAOS_CORE.get());
        assertEquals(1200, timerAfter(be, 1));
        // Using an empty stack on the obelisk takes the catalyst out.
        TestMod.useBlock(player, ItemStack.f_41583_, OBELISK);
        assertEquals(-1, timerAfter(be, 2));
        TestMod.useBlock(player, catalyst(1023), OBELISK);
        assertEquals(-1, timerAfter(be, 2));
        // The 1023 catalyst must come out before the full one can go in; the countdown then starts
        // over at 1200 instead of resuming.
        TestMod.useBlock(player, ItemStack.f_41583_, OBELISK);
        TestMod.useBlock(player, catalyst(1024), OBELISK);
        assertEquals(1200, timerAfter(be, 1));
        TPotAGRaid.RAID.obeliskRaidEnabled.set(false);
        // The value is read into a local so raids are re-enabled before the assertion; otherwise a
        // failed assertion would leave the static config off for later tests.
        int disabled = timerAfter(be, 1);
        TPotAGRaid.RAID.obeliskRaidEnabled.set(true);
        assertEquals(-1, disabled);

        // A fresh level keeps the first obelisk and its catalyst out of the second scene.
        level = new ServerLevel();
        assertEquals(-1, timerAfter(obeliskOn(TPotAGBlocks.CHAOS_SHELL_BLOCK.get()), 2));
    }
}
