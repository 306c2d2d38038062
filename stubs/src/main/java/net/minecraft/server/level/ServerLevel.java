// Stand-in for Minecraft 1.20.1's ServerLevel: a Level whose tick() runs tickers, entities, random ticks.
package net.minecraft.server.level;

import java.util.ArrayList;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel extends Level {
    public ServerLevel() { super(false); }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void tick() {
        for (BlockEntity be : new ArrayList<>(blockEntities.values())) {
            BlockState s = be.m_58900_();
            BlockEntityTicker t = blockEntities.get(be.getBlockPos()) == be && s.m_60734_() instanceof EntityBlock eb ? eb.m_142354_(this, s, be.getType()) : null;
            if (t != null) t.tick(this, be.getBlockPos(), s, be);
        }
        for (Entity e : new ArrayList<>(entities)) if (!e.isRemoved()) e.m_8119_();
        entities.removeIf(Entity::isRemoved);
        // Ticks every random-ticking block each call; vanilla samples random positions.
        for (BlockPos p : new ArrayList<>(blocks.keySet())) {
            BlockState s = m_8055_(p);
            if (s.m_60823_()) s.m_222972_(this, p, random);
        }
    }
}
