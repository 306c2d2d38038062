// Stand-in for Minecraft 1.20.1's BlockState: a block plus property values.
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.*;
import net.minecraft.world.phys.shapes.*;
import net.minecraftforge.registries.ForgeRegistries;

public final class BlockState {
    private final Block block;
    private final Map<Property<?>, Object> values;
    public BlockState(Block block, Map<Property<?>, Object> values) { this.block = block; this.values = values; }
    public Block m_60734_() { return block; }
    public Map<Property<?>, Object> getValues() { return values; }

    @SuppressWarnings("unchecked")
    public <T> T m_61143_(Property<T> p) {
        if (!values.containsKey(p)) throw new IllegalArgumentException("No " + p + " in " + this);
        return (T) values.get(p);
    }

    public <T, V extends T> BlockState m_61124_(Property<T> p, V v) {
        if (!values.containsKey(p) || !p.getPossibleValues().contains(v)) throw new IllegalArgumentException("Cannot set " + p + "=" + v + " on " + this);
        Map<Property<?>, Object> m = new LinkedHashMap<>(values);
        m.put(p, v);
        // Each call builds a new object, so states match only by equals, while the game hands back
        // one shared instance per combination, so == works there.
        return new BlockState(block, m);
    }

    public boolean m_60713_(Block b) { return block == b; }
    public boolean m_204336_(TagKey<Block> tag) {
        ResourceLocation id = ForgeRegistries.BLOCKS.getKey(block);
        return id != null && BlockTags.members(tag.location()).contains(id);
    }
    public boolean m_60795_() { return block == Blocks.f_50016_; }
    public FluidState getFluidState() { return block.m_5888_(this); }
    public float m_60800_(BlockGetter l, BlockPos p) { return block.properties.destroyTime; }
    public int getLightEmission(BlockGetter l, BlockPos p) { return block.getLightEmission(this, l, p); }
    public VoxelShape m_60812_(BlockGetter l, BlockPos p) { return m_60742_(l, p, CollisionContext.empty()); }
    public VoxelShape m_60742_(BlockGetter l, BlockPos p, CollisionContext c) { return block.m_5939_(this, l, p, c); }
    public boolean m_60838_(BlockGetter l, BlockPos p) { return m_60812_(l, p).isFullBlock(); }
    public boolean m_60783_(BlockGetter l, BlockPos p, Direction d) { return block.getBlockSupportShape(this, l, p).isFaceFull(d); }
    /** Solid when the collision box is large on average (>= 0.7291666) or a full block tall. */
    public boolean m_280296_() {
        VoxelShape s = m_60812_(null, BlockPos.ZERO);
        if (s.isEmpty()) return false;
        AABB b = s.bounds();
        double h = b.maxY - b.minY;
        return (b.maxX - b.minX + h + b.maxZ - b.minZ) / 3 >= 0.7291666 || h >= 1;
    }
    public boolean m_60629_(BlockPlaceContext ctx) { return block.m_6864_(this, ctx); }
    public boolean m_60823_() { return block.m_6724_(this); }
    public InteractionResult m_60664_(Level l, Player pl, InteractionHand h, BlockHitResult hit) { return block.m_6227_(this, l, hit.getBlockPos(), pl, h, hit); }
    public void m_222972_(ServerLevel l, BlockPos p, RandomSource r) { block.m_213898_(this, l, p, r); }
    public void m_60690_(Level l, BlockPos p, Block from, BlockPos fromPos, boolean moving) { block.m_6861_(this, l, p, from, fromPos, moving); }
    public BlockState m_60728_(Direction d, BlockState n, LevelAccessor l, BlockPos p, BlockPos np) { return block.m_7417_(this, d, n, l, p, np); }
    public void m_60753_(Level l, BlockPos p, BlockState now, boolean moving) { block.m_6810_(this, l, p, now, moving); }
    public boolean equals(Object o) { return o instanceof BlockState s && s.block == block && s.values.equals(values); }
    public int hashCode() { return block.hashCode() * 31 + values.hashCode(); }
    public String toString() { return "Block{" + ForgeRegistries.BLOCKS.getKey(block) + "}" + values; }
}
