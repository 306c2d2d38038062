// Stand-in for Minecraft 1.20.1's BlockBehaviour: default block behaviour, Properties.
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;
import net.minecraft.core.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.*;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.*;

public abstract class BlockBehaviour {
    protected final Properties properties;
    protected BlockBehaviour(Properties properties) { this.properties = properties; }
    public abstract Item m_5456_();
    public InteractionResult m_6227_(BlockState s, Level l, BlockPos p, Player pl, InteractionHand h, BlockHitResult hit) { return InteractionResult.PASS; }
    public void m_213898_(BlockState s, ServerLevel l, BlockPos p, RandomSource r) {}
    public void m_6861_(BlockState s, Level l, BlockPos p, Block from, BlockPos fromPos, boolean moving) {}
    public BlockState m_7417_(BlockState s, Direction d, BlockState n, LevelAccessor l, BlockPos p, BlockPos np) { return s; }
    public void m_6810_(BlockState s, Level l, BlockPos p, BlockState now, boolean moving) {}
    public boolean m_7898_(BlockState s, LevelReader l, BlockPos p) { return true; }
    public boolean m_6724_(BlockState s) { return properties.randomTicks; }
    public RenderShape m_7514_(BlockState s) { return RenderShape.MODEL; }
    public FluidState m_5888_(BlockState s) { return Fluids.EMPTY.defaultFluidState(); }
    public VoxelShape m_5940_(BlockState s, BlockGetter l, BlockPos p, CollisionContext c) { return Shapes.block(); }
    public VoxelShape m_5939_(BlockState s, BlockGetter l, BlockPos p, CollisionContext c) { return properties.hasCollision ? m_5940_(s, l, p, c) : Shapes.empty(); }
    /** Shape whose faces count for sturdiness: the collision shape unless a block says otherwise. */
    public VoxelShape getBlockSupportShape(BlockState s, BlockGetter l, BlockPos p) { return m_5939_(s, l, p, CollisionContext.empty()); }
    public boolean m_6864_(BlockState s, BlockPlaceContext ctx) {
        ItemStack held = ctx.m_43722_();
        return properties.replaceable && (held.m_41619_() || held.m_41720_() != m_5456_());
    }
    public int getLightEmission(BlockState s, BlockGetter l, BlockPos p) { return properties.lightLevel.applyAsInt(s); }

    public static class Properties implements Cloneable {
        float destroyTime;
        boolean randomTicks, hasCollision = true, replaceable;
        ToIntFunction<BlockState> lightLevel = s -> 0;
        public static Properties m_284310_() { return new Properties(); }
        public static Properties m_60926_(BlockBehaviour b) {
            try { return (Properties) b.properties.clone(); } catch (CloneNotSupportedException e) { throw new AssertionError(e); }
        }
        /**
         * Here the colour, the sound type, the resistance and the spawn predicate are dropped, and
         * m_60999_ and m_60955_ change nothing, while each of the game's property setters stores
         * its setting.
         */
        public Properties m_284180_(MapColor c) { return this; }
        public Properties m_60918_(SoundType t) { return this; }
        public Properties m_60913_(float destroy, float resistance) { destroyTime = destroy; return this; }
        public Properties m_60999_() { return this; }
        public Properties m_60922_(StateArgumentPredicate<EntityType<?>> p) { return this; }
        public Properties m_60953_(ToIntFunction<BlockState> f) { lightLevel = f; return this; }
        public Properties m_60977_() { randomTicks = true; return this; }
        public Properties m_60955_() { return this; }
        public Properties noCollission() { hasCollision = false; return this; }
        public Properties replaceable() { replaceable = true; return this; }
    }

    public interface StateArgumentPredicate<A> {
        boolean test(BlockState state, BlockGetter level, BlockPos pos, A arg);
    }
}
