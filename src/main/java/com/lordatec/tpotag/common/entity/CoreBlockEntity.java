/*
 * Stores bookkeeping for a core block: three integer counters, a float charge and a
 * first-in-first-out queue of block positions. Every setter and add call m_6596_ after changing
 * their field, while poll removes from the queue without calling it. All of it is written to the
 * tag and read back, with the queue kept in order as a long array.
 */
package com.lordatec.tpotag.common.entity;

import com.lordatec.tpotag.core.registry.TPotAGBlockEntities;

import java.util.ArrayDeque;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class CoreBlockEntity extends BlockEntity
{
    private int count = 0;
    private int shellCount = 0;
    private int abscessCount = 0;
    private float chaosCharge = 0f;
    /**
     * Positions are appended at the tail and taken from the head, so poll returns them in
     * insertion order and yields null once the queue is empty. ArrayDeque rejects a null position
     * with a NullPointerException.
     */
    private final ArrayDeque<BlockPos> candidates = new ArrayDeque<>();

    public CoreBlockEntity(BlockPos pos, BlockState state)
    {
        super(TPotAGBlockEntities.CHAOS_CORE.get(), pos, state);
    }

    public boolean isEmpty()
    {
        return this.candidates.isEmpty();
    }

    public void add(BlockPos pos)
    {
        this.candidates.add(pos);
        this.m_6596_();
    }

    public BlockPos poll()
    {
        return this.candidates.poll();
    }

    public int getCount()
    {
        return this.count;
    }

    public void setCount(int count)
    {
        this.count = count;
        this.m_6596_();
    }

    public int getShellCount()
    {
        return this.shellCount;
    }

    public void setShellCount(int count)
    {
        this.shellCount = count;
        this.m_6596_();
    }

    public int getAbscessCount()
    {
        return this.abscessCount;
    }

    public void setAbscessCount(int count)
    {
        this.abscessCount = count;
        this.m_6596_();
    }

    public float getCharge()
    {
        return this.chaosCharge;
    }

    public void setCharge(float charge)
    {
        this.chaosCharge = charge;
        this.m_6596_();
    }

    @Override
    protected void m_183515_(CompoundTag tag)
    {
        super.m_183515_(tag);
        tag.m_128405_("count", this.count);
        tag.m_128405_("shellCount", this.shellCount);
        tag.m_128405_("abscessCount", this.abscessCount);
        tag.m_128350_("chaosCharge", this.chaosCharge);
        // Each position is packed with BlockPos::m_121878_ in head-to-tail order, matching the
        // order in which poll would return them.
        tag.m_128388_("candidates", this.candidates.stream().mapToLong(BlockPos::m_121878_).toArray());
    }

    @Override
    public void m_142466_(CompoundTag tag)
    {
        super.m_142466_(tag);
        this.count = tag.m_128451_("count");
        this.shellCount = tag.m_128451_("shellCount");
        this.abscessCount = tag.m_128451_("abscessCount");
        this.chaosCharge = tag.m_128457_("chaosCharge");
        // Clearing first keeps a repeated load from appending the saved positions after ones
        // already queued.
        this.candidates.clear();
        for (long pos : tag.m_128467_("candidates"))
        {
            this.candidates.add(BlockPos.m_122022_(pos));
        }
    }
}
