/*
 * Keeps a single integer charge for a block: setCharge calls m_6596_ after each change, and the
 * value is written to the tag and read back under the key "chaosCharge".
 */
package com.lordatec.tpotag.common.entity;

import com.lordatec.tpotag.core.registry.TPotAGBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class AbscessEntity extends BlockEntity
{
    private int chaosCharge = 0;

    public AbscessEntity(BlockPos pos, BlockState state)
    {
        super(TPotAGBlockEntities.ABSCESS.get(), pos, state);
    }

    public int getCharge()
    {
        return this.chaosCharge;
    }

    /**
     * Any int is stored as given, with no clamping, and m_6596_ follows every write.
     */
    public void setCharge(int charge)
    {
        this.chaosCharge = charge;
        this.m_6596_();
    }

    @Override
    protected void m_183515_(CompoundTag tag)
    {
        super.m_183515_(tag);
        tag.m_128405_("chaosCharge", this.chaosCharge);
    }

    @Override
    public void m_142466_(CompoundTag tag)
    {
        super.m_142466_(tag);
        this.chaosCharge = tag.m_128451_("chaosCharge");
    }
}
