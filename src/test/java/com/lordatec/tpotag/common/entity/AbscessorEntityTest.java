/*
 * Tests the abscessor mob. It covers hatching from an abscess, the timed burrow that turns the
 * ground below into fetter and then core, refusals on unsuitable ground, and which damage types it
 * ignores. The class config sets abscessCharge to 0, so an abscess hatches on its first tick, and
 * abscessorCharge to 2. level.entityEvents records the byte events the level receives, and the
 * first event marks the start of a burrow.
 */
package com.lordatec.tpotag.common.entity;

import static org.junit.jupiter.api.Assertions.*;

import com.lordatec.tpotag.TestMod;
import com.lordatec.tpotag.core.config.TPotAGCommon;
import com.lordatec.tpotag.core.registry.*;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.api.distmarker.Dist;
import org.junit.jupiter.api.*;

class AbscessorEntityTest {
    static final BlockPos GROUND = BlockPos.ZERO, UP = GROUND.m_7494_();
    ServerLevel level = new ServerLevel();

    @BeforeAll
    static void load() throws Exception {
        TestMod.load(Dist.DEDICATED_SERVER);
        TPotAGCommon.COMMON.abscessCharge.set(0);
        TPotAGCommon.COMMON.abscessorCharge.set(2);
    }

    AbscessorEntity abscessorOn(Block ground) {
        // Seed 4 makes the mob's behaviour repeat exactly between runs.
        level.random = RandomSource.create(4);
        level.m_46597_(GROUND, ground.m_49966_());
        AbscessorEntity mob = TPotAGEntities.ABSCESSOR.get().m_20615_(level);
        mob.m_6027_(0.5, 1, 0.5);
        level.m_7967_(mob);
        return mob;
    }

    // An abscess hatches an abscessor that charges, burrows and leaves a core.
    @Test
    void abscessHatchesAnAbscessorThatBurrowsIntoACore() {
        level.random = RandomSource.create(4);
        level.m_46597_(GROUND, new Block(BlockBehaviour.Properties.m_284310_()).m_49966_());
        level.m_46597_(UP, TPotAGBlocks.ABSCESS.get().m_49966_());
        level.tick();
        assertTrue(level.m_8055_(UP).m_60795_());
        // The hatched mob is the only entity in the level.
        AbscessorEntity mob = (AbscessorEntity) level.getEntities().get(0);
        assertTrue(mob.m_6084_());
        assertEquals(UP, mob.m_20183_());
        int fetterAt = -1, coreAt = -1;
        // Capped at 2000 ticks. The loop ends early once the mob removes itself after leaving the
        // core.
        for (int t = 1; t <= 2000 && !mob.isRemoved(); t++) {
            level.tick();
            if (level.entityEvents.isEmpty()) {
                // Until the first event, m_21525_ stays false.
                assertFalse(mob.m_21525_());
                continue;
            }
            if (fetterAt < 0) {
                // Charge 2 is full at tick 40; burrowing starts no earlier.
                assertEquals((byte) 2, level.entityEvents.get(0).getValue());
                assertTrue(mob.f_19797_ >= 40);
                assertTrue(mob.m_21525_());
                // The fetter appears 20 ticks after the event and the core 41 ticks after it. For
                // example, an event at t = 45 gives fetter from t = 65 and core from t = 86.
                fetterAt = t + 20;
                coreAt = t + 41;
            }
            Block ground = level.m_8055_(GROUND).m_60734_();
            if (t >= coreAt) assertEquals(TPotAGBlocks.CHAOS_CORE.get(), ground);
            else if (t >= fetterAt) assertEquals(TPotAGBlocks.CHAOS_FETTER.get(), ground);
            else assertNotEquals(TPotAGBlocks.CHAOS_FETTER.get(), ground);
        }
        assertTrue(mob.isRemoved());
        assertEquals(TPotAGBlocks.CHAOS_CORE.get(), level.m_8055_(GROUND).m_60734_());
    }

    // Chaos ground and ground that is not solid never start a burrow.
    @Test
    void noBurrowOnChaosOrAirGround() {
        for (Block ground : new Block[] {TPotAGBlocks.CHAOS_SHELL_BLOCK.get(), Blocks.f_50016_}) {
            // A fresh level for each ground block, so events from the first case do not leak into
            // the second.
            level = new ServerLevel();
            AbscessorEntity mob = abscessorOn(ground);
            // 600 ticks pass with no event, so no burrow starts.
            for (int t = 0; t < 600; t++) level.tick();
            assertTrue(level.entityEvents.isEmpty());
            assertFalse(mob.m_21525_());
            assertEquals(ground, level.m_8055_(GROUND).m_60734_());
        }
    }

    // The six listed damage types do nothing, others hurt; no despawn by distance.
    @Test
    void ignoresTheListedDamageTypes() {
        AbscessorEntity mob = abscessorOn(TPotAGBlocks.CHAOS_SHELL_BLOCK.get());
        for (ResourceKey<DamageType> type : java.util.List.of(DamageTypes.f_268671_, DamageTypes.f_268612_,
                DamageTypes.f_268722_, DamageTypes.f_268585_, DamageTypes.f_268493_, DamageTypes.f_268641_))
            assertFalse(mob.m_6469_(new DamageSource(type, null, null), 4));
        // Six blocked hits of 4 leave the full 6 health. One generic hit of 4 then brings it to 2.
        assertEquals(6, mob.getHealth());
        assertTrue(mob.m_6469_(new DamageSource(DamageTypes.GENERIC, null, null), 4));
        assertEquals(2, mob.getHealth());
        assertFalse(mob.m_6785_(1e6));
    }
}
