// Stand-in for Minecraft 1.20.1's Level: a block map with updates and entities.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.registries.ForgeRegistries;

public class Level implements LevelAccessor {
    public final boolean f_46443_;
    public RandomSource random = RandomSource.create();
    public final List<SoundEvent> sounds = new ArrayList<>();
    public final List<int[]> levelEvents = new ArrayList<>();
    public final List<Map.Entry<Entity, Byte>> entityEvents = new ArrayList<>();
    protected final Map<BlockPos, BlockState> blocks = new HashMap<>();
    protected final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    protected final List<Entity> entities = new ArrayList<>();

    public Level(boolean isClientSide) { f_46443_ = isClientSide; }
    public boolean m_5776_() { return f_46443_; }
    public RandomSource getRandom() { return random; }
    /**
     * Fixed here, while the game reads the build limits from the dimension type.
     */
    public int m_151558_() { return 320; }
    public int getMinBuildHeight() { return -64; }
    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }
    public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }
    public FluidState m_6425_(BlockPos pos) { return m_8055_(pos).getFluidState(); }
    public boolean m_46597_(BlockPos pos, BlockState state) { return m_7731_(pos, state, 3); }

    /** Flag 1: neighbours get neighborChanged; without flag 16 each neighbour's updateShape result is set (air destroys it with drops). */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        BlockState old = m_8055_(pos);
        if (pos.m_123342_() < -64 || pos.m_123342_() >= 320 || old.equals(state)) return false;
        if (state.m_60795_()) blocks.remove(pos); else blocks.put(pos, state);
        // The game also runs the new state's placement hook after this step, but this stub never
        // does.
        old.m_60753_(this, pos, state, false);
        if (!old.m_60713_(state.m_60734_())) blockEntities.remove(pos);
        BlockEntity be = blockEntities.get(pos);
        if (be != null) be.setBlockState(state);
        else if (state.m_60734_() instanceof EntityBlock eb && (be = eb.m_142194_(pos, state)) != null) {
            be.setLevel(this);
            blockEntities.put(pos, be);
        }
        for (Direction d : Direction.values())
            if ((flags & 1) != 0) m_8055_(pos.m_121945_(d)).m_60690_(this, pos.m_121945_(d), state.m_60734_(), pos, false);
        for (Direction d : Direction.values()) {
            BlockPos n = pos.m_121945_(d);
            if ((flags & 16) != 0) continue;
            // Neighbour shape updates recurse here with flags 3 and no depth limit, while the game
            // passes neighbours reduced flags and stops after a fixed recursion depth.
            BlockState was = m_8055_(n), now = was.m_60728_(d.m_122424_(), state, this, n, pos);
            if (now.m_60795_() && !was.m_60795_()) m_46961_(n, true); // the game's updateOrDestroy
            else m_7731_(n, now, 3);
        }
        return true;
    }

    public boolean m_46961_(BlockPos pos, boolean drop) {
        BlockState s = m_8055_(pos);
        ResourceLocation id = ForgeRegistries.BLOCKS.getKey(s.m_60734_());
        if (s.m_60795_()) return false;
        if (drop && id != null)
            for (ItemStack st : LootTable.getDrops(ResourceLocation.fromNamespaceAndPath(id.getNamespace(), "blocks/" + id.getPath()), s)) Block.m_49840_(this, pos, st);
        // No break level event is recorded here, while the game sends one before clearing the
        // block.
        return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
    }

    /** First position above the highest block with a collision shape or a fluid. */
    public BlockPos m_5452_(Heightmap.Types type, BlockPos pos) {
        // The heightmap type is ignored, while the game answers from the heightmap that was asked
        // for.
        int y = 319;
        for (BlockPos p; y >= -64; y--) {
            BlockState s = m_8055_(p = new BlockPos(pos.m_123341_(), y, pos.m_123343_()));
            if (!s.m_60795_() && (!s.m_60812_(this, p).isEmpty() || !s.getFluidState().isEmpty())) break;
        }
        return new BlockPos(pos.m_123341_(), y + 1, pos.m_123343_());
    }

    /**
     * Empty here, while the game uses it to push the change to clients or to the renderer.
     */
    public void m_7260_(BlockPos pos, BlockState old, BlockState now, int flags) {}
    public void m_46796_(int type, BlockPos p, int data) { levelEvents.add(new int[]{type, p.m_123341_(), p.m_123342_(), p.m_123343_(), data}); }
    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { sounds.add(sound); }
    public void m_7605_(Entity entity, byte event) { entityEvents.add(Map.entry(entity, event)); }
    public boolean m_7967_(Entity entity) { return entities.add(entity); }

    public List<Entity> getEntities() {
        entities.removeIf(Entity::isRemoved);
        return new ArrayList<>(entities);
    }

    public List<Player> players() {
        List<Player> l = new ArrayList<>();
        for (Entity e : getEntities()) if (e instanceof Player p) l.add(p);
        return l;
    }

    public <T extends Entity> List<T> m_45976_(Class<T> cls, AABB box) {
        List<T> l = new ArrayList<>();
        for (Entity e : getEntities()) if (cls.isInstance(e) && e.getBoundingBox().intersects(box)) l.add(cls.cast(e));
        return l;
    }

    /** Nearest living player within maxDist (any distance when negative). */
    public Player m_45930_(Entity from, double maxDist) {
        Player best = null;
        double bd = maxDist < 0 ? Double.MAX_VALUE : maxDist * maxDist;
        for (Player p : players()) {
            double d = p.m_20280_(from);
            if (p.m_6084_() && d < bd) { best = p; bd = d; }
        }
        return best;
    }
}
