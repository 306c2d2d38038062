// Stand-in for Minecraft 1.20.1's Block: a block type.
package net.minecraft.world.level.block;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.shapes.*;

public class Block extends BlockBehaviour implements ItemLike {
    private static final List<BlockState> IDS = new ArrayList<>();
    protected final StateDefinition<Block, BlockState> f_49792_;
    private BlockState defaultState;

    public Block(Properties properties) {
        super(properties);
        StateDefinition.Builder<Block, BlockState> b = new StateDefinition.Builder<>();
        m_7926_(b);
        Map<Property<?>, Object> values = new LinkedHashMap<>();
        for (Property<?> p : b.properties) values.put(p, p.getPossibleValues().iterator().next());
        f_49792_ = new StateDefinition<>(new BlockState(this, values));
        m_49959_(f_49792_.m_61090_());
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {}
    protected final void m_49959_(BlockState state) { defaultState = state; }
    public final BlockState m_49966_() { return defaultState; }
    public BlockState m_5573_(BlockPlaceContext ctx) { return m_49966_(); }
    public void m_6402_(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {}
    public Item m_5456_() { return Item.BY_BLOCK.getOrDefault(this, Items.AIR); }
    public static Block m_49814_(Item item) { return item instanceof BlockItem b ? b.getBlock() : Blocks.f_50016_; }
    /** A box in pixels (0..16). */
    public static VoxelShape m_49796_(double x1, double y1, double z1, double x2, double y2, double z2) { return Shapes.m_83048_(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16); }
    public static void m_49840_(Level l, BlockPos p, ItemStack stack) {
        // Drops at the exact block centre and checks no game rule, while the game adds a small
        // random offset and skips drops when block drops are turned off.
        if (!l.f_46443_ && !stack.m_41619_()) l.m_7967_(new ItemEntity(l, p.m_123341_() + .5, p.m_123342_() + .5, p.m_123343_() + .5, stack));
    }
    /** An int id per state, handed out on first use. */
    public static synchronized int m_49956_(BlockState state) {
        if (!IDS.contains(state)) IDS.add(state);
        return IDS.indexOf(state);
    }
}
