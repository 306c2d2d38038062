/*
 * Renders and poses the mod's client models against a recording buffer source. Every vertex
 * emitted is stored under its texture path with its position and packed light, so tests can count
 * vertices, compare layers and measure the drawn item quad. The golem's wake state is forced by
 * writing its synched data through reflection. Animation states are started and stopped by hand,
 * and poses are read straight from the model parts. The mod is loaded once for the client through
 * TestMod, and drawn is cleared before each render.
 */
package com.lordatec.tpotag.client;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.util.*;

import com.lordatec.tpotag.TestMod;
import com.lordatec.tpotag.client.model.AbscessorModel;
import com.lordatec.tpotag.client.model.ChaosGolemModel;
import com.lordatec.tpotag.common.entity.*;
import com.lordatec.tpotag.core.registry.*;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.*;

class ClientRenderTest {
    // texture path -> drawn vertices {x, y, z, light}
    final Map<String, List<float[]>> drawn = new HashMap<>();
    /**
     * Every render type gets a consumer that appends x, y, z and the light l; colour, uv, overlay
     * and normal are ignored. Keying by texture path puts the golem's base and emissive layers
     * into separate lists.
     */
    final MultiBufferSource buffers = t -> (x, y, z, r, g, b, a, u, v, o, l, nx, ny, nz) ->
            drawn.computeIfAbsent(t.texture().getPath(), k -> new ArrayList<>()).add(new float[] {x, y, z, l});

    @BeforeAll
    static void load() throws Exception {
        TestMod.load(Dist.CLIENT);
    }

    @SuppressWarnings("unchecked")
    static void wakeState(ChaosGolemEntity golem, int state) throws Exception {
        // Reads the golem's synched data object from the Entity field and sets the private wake
        // accessor on it directly. This lets a test put the golem in any wake state without
        // running its logic.
        Field key = ChaosGolemEntity.class.getDeclaredField("DATA_WAKE_STATE"), data = Entity.class.getDeclaredField("f_19804_");
        key.setAccessible(true);
        // Both fields are private, so they must be made accessible before the gets below.
        data.setAccessible(true);
        ((SynchedEntityData) data.get(golem)).m_135381_((EntityDataAccessor<Integer>) key.get(null), state);
    }

    static <T extends LivingEntity> LivingEntityRenderer<T, ?> renderer(EntityType<T> type) {
        // An unchecked cast: callers must pass a type whose registered renderer is a
        // LivingEntityRenderer, or the cast fails where the result is used.
        return (LivingEntityRenderer<T, ?>) ModLoader.entityRenderer(type);
    }

    <T extends LivingEntity> void render(T entity) {
        drawn.clear();
        // The light 0x00A0 passed here is the value the golem test later expects on every
        // base-layer vertex.
        renderer((EntityType<T>) entity.getType()).m_7392_(entity, 0, 0, new PoseStack(), buffers, 0x00A0);
    }

    // Poses the model and returns {xRot, yRot, zRot, y} of the part.
    static <E extends Entity> float[] pose(HierarchicalModel<E> model, E entity, String part, float age) {
        // No limb swing and no look are passed, so only the running animations at age (in ticks)
        // shape the pose.
        model.m_6973_(entity, 0, 0, age, 0, 0);
        ModelPart p = model.m_233393_(part).orElseThrow();
        // Rotations are in radians. y is the part's pivot height after the animation offset, which
        // the wake checks compare against the part's rest height.
        return new float[] {p.f_104203_, p.f_104204_, p.zRot, p.y};
    }

    static <E extends Entity> void assertMoves(HierarchicalModel<E> model, E entity, AnimationState state, String part) {
        state.m_216977_(0);
        // Starts the state at tick 0 and compares the part's pose at ages 0 and 3. Any change in a
        // rotation or in y counts as movement.
        float[] a = pose(model, entity, part, 0), b = pose(model, entity, part, 3);
        assertFalse(Arrays.equals(a, b), part);
        // The state is stopped again so that it does not add its motion to the next assertion's
        // pose.
        state.m_216973_();
    }

    @Test
    void chaosGolemDrawsBaseAndEmissiveOnlyOnceVisibleAndAnimates() throws Exception {
        ChaosGolemEntity golem = TPotAGEntities.CHAOS_GOLEM.get().m_20615_(new Level(true));
        render(golem);
        assertTrue(drawn.isEmpty(), "dormant");
        wakeState(golem, 1);
        render(golem);
        // Setting the wake state to 1 alone draws nothing until the wake animation has been
        // started.
        assertTrue(drawn.isEmpty(), "waking, animation not started");

        wakeState(golem, 2);
        render(golem);
        List<float[]> base = drawn.get("textures/entity/chaos_golem/chaos_golem.png");
        List<float[]> glow = drawn.get("textures/entity/chaos_golem/chaos_golem_emissive.png");
        assertFalse(base.isEmpty());
        // The emissive layer covers the same geometry, so it emits exactly as many vertices as the
        // base layer.
        assertEquals(base.size(), glow.size());
        // Base vertices carry the light passed to render, while the emissive ones carry 0xF00000
        // whatever was passed.
        assertTrue(base.stream().allMatch(v -> v[3] == 0x00A0) && glow.stream().allMatch(v -> v[3] == 0xF00000));

        ChaosGolemModel model = (ChaosGolemModel) renderer(TPotAGEntities.CHAOS_GOLEM.get()).getModel();
        assertMoves(model, golem, golem.idleAnimationState, "body");
        assertMoves(model, golem, golem.walkAnimationState, "left_leg");
        assertMoves(model, golem, golem.attackAnimationState, "chaw");
        wakeState(golem, 1);
        assertMoves(model, golem, golem.wakeAnimationState, "body");
        // wake (2 s at half speed, 80 ticks): body and arms start 12 pixels low and end at rest
        golem.wakeAnimationState.m_216977_(0);
        // The body rests at y 6, and 6 + 12 = 18. The left arm rests at 4, and 4 + 12 = 16. By
        // tick 80 both are back at rest.
        assertEquals(18, pose(model, golem, "body", 0)[3], 1e-4);
        assertEquals(16, pose(model, golem, "left_arm", 0)[3], 1e-4);
        assertEquals(4, pose(model, golem, "left_arm", 80)[3], 1e-4);
        assertEquals(6, pose(model, golem, "body", 80)[3], 1e-4);
    }

    @Test
    void golemHeadFollowsLookClampedOnlyWhenActive() throws Exception {
        ChaosGolemEntity golem = TPotAGEntities.CHAOS_GOLEM.get().m_20615_(new Level(true));
        ChaosGolemModel model = (ChaosGolemModel) renderer(TPotAGEntities.CHAOS_GOLEM.get()).getModel();
        // head is fetched from the root, not from body, so it is a direct child of the root.
        ModelPart head = model.m_142109_().m_171324_("head");
        // Multiplying by deg turns degrees into the radians that the part rotations hold.
        float deg = (float) Math.PI / 180;
        wakeState(golem, 2);
        model.m_6973_(golem, 0, 0, 0, 90, -90);
        // A look yaw of 90 is clamped to 60 degrees, and a look pitch of -90 is clamped to -30
        // degrees.
        assertEquals(60 * deg, head.f_104204_, 1e-5);
        assertEquals(-30 * deg, head.f_104203_, 1e-5);
        // the look is added in full to the idle nod (-5 degrees at 1 s)
        golem.idleAnimationState.m_216977_(0);
        model.m_6973_(golem, 0, 0, 20, -20, 10);
        assertEquals(-20 * deg, head.f_104204_, 1e-5);
        // Age 20 ticks is 1 s into idle, where the nod is -5 degrees. So the pitch is 10 - 5 = 5,
        // and the yaw of -20 is within the clamp and kept as it is.
        assertEquals(5 * deg, head.f_104203_, 1e-5);
        golem.idleAnimationState.m_216973_();

        wakeState(golem, 1);
        golem.wakeAnimationState.m_216977_(0);
        model.m_6973_(golem, 0, 0, 0, 90, 0);
        // While the golem is waking, a look yaw of 90 leaves the head's yaw at 0, so the look is
        // not applied.
        assertEquals(0, head.f_104204_, 1e-6);
    }

    @Test
    void abscessorDrawsItsTextureAndAnimates() {
        AbscessorEntity abscessor = TPotAGEntities.ABSCESSOR.get().m_20615_(new Level(true));
        render(abscessor);
        // The abscessor draws with one texture only; unlike the golem, it has no emissive layer.
        assertEquals(Set.of("textures/entity/abscessor.png"), drawn.keySet());
        assertFalse(drawn.get("textures/entity/abscessor.png").isEmpty());

        AbscessorModel model = (AbscessorModel) renderer(TPotAGEntities.ABSCESSOR.get()).getModel();
        assertMoves(model, abscessor, abscessor.walkAnimationState, "left_legs");
        assertMoves(model, abscessor, abscessor.burrowAnimationState, "body");
    }

    /**
     * Runs the entity's own tick the given number of times. On a client level this is where the
     * animation states are switched.
     */
    static void tick(Entity entity, int times) {
        for (int i = 0; i < times; i++)
            entity.m_8119_();
    }

    static void assertRunning(AnimationState running, AnimationState... stopped) {
        // The named state must be running and every listed one stopped; states that are not listed
        // are not checked.
        assertTrue(running.m_216984_());
        for (AnimationState s : stopped)
            assertFalse(s.m_216984_());
    }

    @Test
    void clientTicksSwitchAnimationStates() throws Exception {
        Level level = new Level(true);
        ChaosGolemEntity golem = TPotAGEntities.CHAOS_GOLEM.get().m_20615_(level);
        wakeState(golem, 1);
        tick(golem, 1);
        // Wake state 1 plus one client tick starts the wake animation.
        assertRunning(golem.wakeAnimationState, golem.walkAnimationState, golem.attackAnimationState);
        golem.wakeAnimationState.m_216973_();
        wakeState(golem, 2);
        tick(golem, 1);
        // Once the wake animation is stopped and the state is set to 2, the next tick runs idle.
        assertRunning(golem.idleAnimationState, golem.walkAnimationState, golem.attackAnimationState);
        golem.m_20256_(new Vec3(0.3, 0, 0));
        tick(golem, 1);
        // Any horizontal velocity, here 0.3 along x, switches idle off and walk on.
        assertRunning(golem.walkAnimationState, golem.idleAnimationState);
        golem.m_7822_((byte) 2);
        tick(golem, 1);
        // Entity event 2 starts attack and stops both idle and walk.
        assertRunning(golem.attackAnimationState, golem.idleAnimationState, golem.walkAnimationState);
        golem.m_20256_(new Vec3(0, 0, 0));
        // 25 ticks is 1.25 s, attack's full length, so by then it has ended and the golem, now
        // still, is back to idle.
        tick(golem, 25);
        assertRunning(golem.idleAnimationState, golem.attackAnimationState, golem.walkAnimationState);

        AbscessorEntity abscessor = TPotAGEntities.ABSCESSOR.get().m_20615_(level);
        tick(abscessor, 1);
        assertRunning(abscessor.idleAnimationState, abscessor.walkAnimationState, abscessor.burrowAnimationState);
        abscessor.m_20256_(new Vec3(0, 0, 0.3));
        tick(abscessor, 1);
        assertRunning(abscessor.walkAnimationState, abscessor.idleAnimationState);
        abscessor.m_7822_((byte) 2);
        tick(abscessor, 1);
        // For the abscessor the same event byte 2 starts burrow instead, and stops idle and walk.
        assertRunning(abscessor.burrowAnimationState, abscessor.idleAnimationState, abscessor.walkAnimationState);
    }

    // Centre of the item quad and its half-width along x and z.
    float[] obeliskDraw(ObeliskBlockEntity be, ItemLike item) {
        be.setCrystal(new ItemStack(item));
        drawn.clear();
        ModLoader.blockEntityRenderer(TPotAGBlockEntities.OBELISK.get()).m_6922_(be, 0, new PoseStack(), buffers, 0xF0, 0);
        // Takes the first list in drawn, so it relies on the item being drawn as a single quad of
        // four vertices with one texture.
        List<float[]> q = drawn.values().iterator().next();
        float[] c = new float[3];
        for (float[] v : q)
            for (int i = 0; i < 3; i++)
                c[i] += v[i] / 4;
        // Vertex 1's x and z offsets from the centre give the half-width along each axis. These
        // are 0.5 and 0 when the quad faces z, and 0 and 0.5 after a quarter turn.
        return new float[] {c[0], c[1], c[2], q.get(1)[0] - c[0], q.get(1)[2] - c[2]};
    }

    @Test
    void obeliskShowsItsItemSpinningAndBobbing() {
        ServerLevel level = new ServerLevel();
        BlockPos pos = new BlockPos(0, 64, 0);
        level.m_46597_(pos, TPotAGBlocks.OBELISK.get().m_49966_());
        ObeliskBlockEntity be = (ObeliskBlockEntity) level.m_7702_(pos);
        ModLoader.blockEntityRenderer(TPotAGBlockEntities.OBELISK.get()).m_6922_(be, 0, new PoseStack(), buffers, 0xF0, 0);
        // An obelisk holding no crystal draws nothing.
        assertTrue(drawn.isEmpty());

        // At age 0 the shell's quad is centred at (0.5, 1, 0.5), 1 wide along x and flat in z.
        assertArrayEquals(new float[] {0.5F, 1, 0.5F, 0.5F, 0}, obeliskDraw(be, TPotAGItems.CHAOS_SHELL.get()), 1e-4F);
        // 60 level ticks turn the quad 90 degrees, 1.5 degrees per tick.
        for (int i = 0; i < 60; i++)
            level.tick();
        // 90 degrees: the quad turned into z, raised by sin(90) * 0.05
        assertArrayEquals(new float[] {0.5F, 1.05F, 0.5F, 0, 0.5F}, obeliskDraw(be, TPotAGItems.CHAOS_SHELL.get()), 1e-4F);
        // The shine catalyst is centred at y -0.2 with a half-width of 2, so its quad is 4 wide.
        assertArrayEquals(new float[] {0.5F, -0.2F, 0.5F, 0, 2}, obeliskDraw(be, TPotAGItems.SHINE_CATALYST.get()), 1e-4F);
        // The shine crystal is centred at y 0.925 with a half-width of 0.5, so it sits 0.125 below
        // the shell's 1.05.
        assertArrayEquals(new float[] {0.5F, 0.925F, 0.5F, 0, 0.5F}, obeliskDraw(be, TPotAGBlocks.SHINE_CRYSTAL.get()), 1e-4F);
    }
}
