/*
 * Tests the chaos golem and the core's golem spawning. It covers the wake sequence and melee hit
 * against a player, the damage rules including a projectile bounce, the two spawn eggs, and when a
 * chaos core spawns a golem. playerAt() spawns a golem at the origin and a player x blocks east,
 * and stores that golem in the shared golem field. core() replaces the level with a 25 x 25 floor
 * under a cover layer and places a core with a chosen count and charge. It pads the core's queue
 * so no rescan resets the count during the test.
 */
package com.lordatec.tpotag.common.entity;

import static org.junit.jupiter.api.Assertions.*;

import com.lordatec.tpotag.TestMod;
import com.lordatec.tpotag.core.config.TPotAGCommon;
import com.lordatec.tpotag.core.registry.*;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.phys.*;
import net.minecraftforge.api.distmarker.Dist;
import org.junit.jupiter.api.*;

class ChaosGolemEntityTest {
    ServerLevel level = new ServerLevel();
    ChaosGolemEntity golem;

    @BeforeAll
    static void load() throws Exception {
        TestMod.load(Dist.DEDICATED_SERVER);
    }

    Player playerAt(int x) {
        // Overwrites the golem field on every call. Later tests use it only to put a golem near
        // the core.
        golem = TPotAGEntities.CHAOS_GOLEM.get().m_20615_(level);
        golem.m_6027_(0.5, 0, 0.5);
        level.m_7967_(golem);
        return TestMod.player(level, new BlockPos(x, 0, 0), false);
    }

    void tick(int n) {
        for (int i = 0; i < n; i++) level.tick();
    }

    // Wakes for a near player, then swings and later hits it for 10, pushing it away.
    @Test
    void wakesAttacksAndKnocksBack() {
        Player player = playerAt(9);
        // At x = 9 the player is too far, so the golem stays at wake state 0.
        tick(5);
        assertEquals(0, golem.getWakeState());
        assertTrue(golem.m_21525_());
        player.m_6027_(5.5, 0, 0.5);
        // After the player moves to 5.5, 81 ticks reach state 1. One more tick reaches state 2,
        // and m_21525_ becomes false.
        tick(81);
        assertEquals(1, golem.getWakeState());
        assertTrue(golem.m_21525_());
        tick(1);
        assertEquals(2, golem.getWakeState());
        assertFalse(golem.m_21525_());
        for (int t = 0; level.entityEvents.isEmpty(); t++) {
            // The swing event must come within 40 ticks of waking.
            assertTrue(t < 40);
            level.tick();
        }
        assertEquals(player, golem.m_5448_());
        assertEquals(Map.entry((Entity) golem, (byte) 2), level.entityEvents.get(0));
        double x = player.m_20185_();
        tick(18);
        assertEquals(20, player.getHealth());
        tick(1);
        // The hit lands on the 19th tick after the swing event. It takes 20 health to 10 and moves
        // the player further east, away from the golem at x 0.5.
        assertEquals(10, player.getHealth());
        assertTrue(player.m_20185_() > x);
    }

    // A running attack refuses another, and its hit misses a target beyond 3 blocks.
    @Test
    void attackRefusedWhileRunningAndMissesFarTarget() {
        Player player = playerAt(10);
        assertTrue(golem.m_7327_(player));
        // A second call while an attack runs returns false.
        assertFalse(golem.m_7327_(player));
        tick(30);
        assertEquals(1, level.entityEvents.size());
        // The player at x = 10 is beyond 3 blocks, so the swing is the only event and no damage is
        // dealt. After 30 ticks a new attack is accepted.
        assertEquals(20, player.getHealth());
        assertTrue(golem.m_7327_(player));
    }

    /**
     * A minimal projectile, used only as the direct entity of an arrow damage source.
     */
    static class Dart extends Projectile {
        static final EntityType<Dart> TYPE = EntityType.Builder.<Dart>m_20704_((t, l) -> new Dart(l), MobCategory.MISC).m_20712_("dart");
        Dart(Level level) { super(TYPE, level); }
        @Override protected void m_8097_() {}
    }

    // Projectiles bounce off, the six listed types do nothing, others hurt and kill with loot.
    @Test
    void damageRules() {
        playerAt(20);
        Dart dart = new Dart(level);
        dart.m_20256_(new Vec3(1, 0, 0));
        assertFalse(golem.m_6469_(new DamageSource(DamageTypes.ARROW, dart, null), 5));
        // The hit is refused and the dart's x velocity is reversed from 1 to -1.
        assertEquals(-1, dart.m_20184_().x);
        for (var type : List.of(DamageTypes.f_268671_, DamageTypes.f_268612_, DamageTypes.f_268722_,
                DamageTypes.f_268585_, DamageTypes.f_268493_, DamageTypes.f_268641_, DamageTypes.THROWN))
            assertFalse(golem.m_6469_(new DamageSource(type, null, null), 5));
        // Seven types, THROWN included, leave the full 40 health.
        assertEquals(40, golem.getHealth());
        assertTrue(golem.m_6469_(new DamageSource(DamageTypes.GENERIC, null, null), 15));
        assertEquals(25, golem.getHealth());
        golem.m_6469_(new DamageSource(DamageTypes.PLAYER_ATTACK, null, null), 30);
        assertFalse(golem.m_6084_());
        // Drops are searched in the golem's box grown by 1. There is exactly one, a chaos shell.
        List<ItemEntity> drops = level.m_45976_(ItemEntity.class, golem.getBoundingBox().m_82400_(1));
        assertEquals(1, drops.size());
        assertEquals(TPotAGItems.CHAOS_SHELL.get(), drops.get(0).getItem().m_41720_());
    }

    // Each spawn egg adds its mob beside the used face.
    @Test
    void spawnEggsAddTheirMobBesideTheFace() {
        Player player = TestMod.player(level, new BlockPos(0, 1, 3), false);
        TestMod.useItemOn(player, new ItemStack(TPotAGItems.ABSCESSOR_SPAWN_EGG.get()), BlockPos.ZERO, Direction.UP);
        TestMod.useItemOn(player, new ItemStack(TPotAGItems.CHAOS_GOLEM_SPAWN_EGG.get()), BlockPos.ZERO, Direction.EAST);
        List<Entity> all = level.getEntities();
        // Index 0 is the player. The abscessor lands above the clicked top face at (0, 1, 0), and
        // the golem lands east of the block at (1, 0, 0).
        assertInstanceOf(AbscessorEntity.class, all.get(1));
        assertEquals(new BlockPos(0, 1, 0), all.get(1).m_20183_());
        assertInstanceOf(ChaosGolemEntity.class, all.get(2));
        assertEquals(new BlockPos(1, 0, 0), all.get(2).m_20183_());
    }

    CoreBlockEntity core(Block floor, Block cover, int count, float charge) {
        // Size 5000 keeps the count limit from affecting spawning. It is not reset afterwards.
        TPotAGCommon.COMMON.size.set(5000);
        level = new ServerLevel();
        level.random = RandomSource.create(7);
        for (int x = -12; x <= 12; x++)
            for (int z = -12; z <= 12; z++) {
                level.m_7731_(new BlockPos(x, 0, z), floor.m_49966_(), 16);
                level.m_7731_(new BlockPos(x, 1, z), cover.m_49966_(), 16);
            }
        level.m_46597_(BlockPos.ZERO, TPotAGBlocks.CHAOS_CORE.get().m_49966_());
        CoreBlockEntity be = (CoreBlockEntity) level.m_7702_(BlockPos.ZERO);
        be.setCount(count);
        be.setCharge(charge);
        // Queued no-ops keep the core from rescanning (which resets count).
        be.setShellCount(1 << 20);
        // 400 queued entries at the core's own position keep the queue non-empty for the length of
        // these tests.
        for (int i = 0; i < 400; i++) be.add(BlockPos.ZERO);
        return be;
    }

    List<ChaosGolemEntity> golems() {
        // The search box covers the whole 25 x 25 floor with room to spare.
        return level.m_45976_(ChaosGolemEntity.class, new AABB(-30, -5, -30, 30, 10, 30));
    }

    // A big, charged core adds one golem on its chaos ground and spends 8 x coreCharge.
    @Test
    void coreSpawnsAGolemOnChaosGround() {
        CoreBlockEntity be = core(TPotAGBlocks.CHAOS_SHELL_BLOCK.get(), Blocks.f_50016_, 5000, 200);
        for (int t = 0; golems().isEmpty(); t++) {
            assertTrue(t < 300);
            level.tick();
        }
        ChaosGolemEntity g = golems().get(0);
        BlockPos at = g.m_20183_();
        // The golem stands at y 1, in the cover layer above the chaos floor.
        assertEquals(1, at.m_123342_());
        assertTrue(Math.abs(at.m_123341_()) <= 12 && Math.abs(at.m_123343_()) <= 12);
        // 200 - 8 x 16 = 72, so one golem cost 128.
        assertEquals(72, be.getCharge());
        tick(300);
        // 300 more ticks add no second golem.
        assertEquals(1, golems().size());
    }

    // No golem, no charge spent: count <= 4056, charge short, non-chaos ground, no air, golem near.
    @Test
    void coreSpawnRefusals() {
        Block shell = TPotAGBlocks.CHAOS_SHELL_BLOCK.get(), air = Blocks.f_50016_;
        Block plain = new Block(BlockBehaviour.Properties.m_284310_());
        Block grass = new Block(BlockBehaviour.Properties.m_284310_().noCollission());
        // The cases are: count exactly 4056, charge 127 (one short of 128), a plain floor, a cover
        // without collision, and a golem already near.
        Object[][] cases = {{shell, air, 4056, 200f}, {shell, air, 5000, 127f}, {plain, air, 5000, 200f},
            {shell, grass, 5000, 200f}, {shell, air, 5000, 200f}};
        for (Object[] c : cases) {
            CoreBlockEntity be = core((Block) c[0], (Block) c[1], (int) c[2], (float) c[3]);
            // The last case adds a golem at the origin before ticking.
            if (c == cases[4]) playerAt(30);
            int before = golems().size();
            tick(300);
            assertEquals(before, golems().size());
            // Every refusal leaves the charge untouched.
            assertEquals((float) c[3], be.getCharge());
        }
    }
}
