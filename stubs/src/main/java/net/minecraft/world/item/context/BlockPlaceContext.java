// Stand-in for Minecraft 1.20.1's BlockPlaceContext: the cell a placement goes to (clicked if replaceable, else beside it).
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;

public class BlockPlaceContext extends UseOnContext {
    private boolean replaceClicked = true;

    public BlockPlaceContext(UseOnContext ctx) {
        super(ctx.player, ctx.hand, ctx.hit);
        replaceClicked = m_43725_().m_8055_(super.m_8083_()).m_60629_(this);
    }

    public boolean canPlace() {
        return replaceClicked || m_43725_().m_8055_(m_8083_()).m_60629_(this);
    }

    @Override public BlockPos m_8083_() {
        return replaceClicked ? super.m_8083_() : super.m_8083_().m_121945_(m_43719_());
    }
}
