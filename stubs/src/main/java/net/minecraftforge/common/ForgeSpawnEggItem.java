// Stand-in for Forge's ForgeSpawnEggItem: a spawn egg whose entity type is supplied late.
package net.minecraftforge.common;

import java.util.function.Supplier;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public class ForgeSpawnEggItem extends Item {
    private final Supplier<? extends EntityType<? extends Mob>> type;

    public ForgeSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> type, int background, int highlight, Item.Properties props) {
        super(props);
        this.type = type;
    }

    @Override public InteractionResult m_6225_(UseOnContext ctx) {
        Level level = ctx.m_43725_();
        if (level.m_5776_()) return InteractionResult.m_19078_(true);
        // Always spawns beside the clicked face; the game's spawn egg also sets a clicked
        // spawner's mob.
        BlockPos p = ctx.m_8083_().m_121945_(ctx.m_43719_());
        Mob mob = type.get().m_20615_(level);
        mob.m_6027_(p.m_123341_() + 0.5, p.m_123342_(), p.m_123343_() + 0.5);
        level.m_7967_(mob);
        if (ctx.m_43723_() == null || !ctx.m_43723_().m_7500_()) ctx.m_43722_().m_41774_(1);
        return InteractionResult.m_19078_(false);
    }
}
