/*
 * Holds one catalyst item and a spin angle for a block, and on the server runs a countdown that
 * starts a raid through RaidCoreCompat. tick advances rotation on every side. Off the m_5776_
 * side, it keeps raidTimer at -1 unless obelisk raids are enabled, the crystal is a fully charged
 * chaos shine catalyst and a CHAOS_CORE block sits directly below. Changes to the crystal or timer
 * reach clients through sync, which depends on getUpdatePacket and m_5995_ carrying the same tag
 * that m_183515_ saves.
 */
package com.lordatec.tpotag.common.entity;

import com.lordatec.tpotag.common.item.ShineCatalyst;
import com.lordatec.tpotag.core.compat.RaidCoreCompat;
import com.lordatec.tpotag.core.config.TPotAGRaid;
import com.lordatec.tpotag.core.registry.TPotAGBlockEntities;
import com.lordatec.tpotag.core.registry.TPotAGBlocks;
import com.lordatec.tpotag.core.registry.TPotAGItems;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class ObeliskBlockEntity extends BlockEntity
{
    private ItemStack crystal = ItemStack.f_41583_;
    private float rotation = 0;
    public static final float ROTATION_SPEED = 1.5f;
    /**
     * -1 means no countdown is running; 0 or more is the number of ticks left before a raid.
     */
    private int raidTimer = -1;

    public ObeliskBlockEntity(BlockPos pos, BlockState state)
    {
        super(TPotAGBlockEntities.OBELISK.get(), pos, state);
    }

    public static void tick(Level level, BlockPos pos, BlockState state, ObeliskBlockEntity be)
    {
        // Wraps the angle; for example, 359.0 plus 1.5 gives 0.5.
        be.rotation = (be.rotation + ROTATION_SPEED) % 360f;

        if(level.m_5776_()) return;

        // A raid already active at this position cancels the countdown, so once it ends, counting
        // starts again from the full interval.
        if(RaidCoreCompat.isRaidActiveAt(level, pos))
        {
            if(be.raidTimer != -1)
            {
                be.raidTimer = -1;
                be.m_6596_();
                be.sync();
            }
            return;
        }

        if(TPotAGRaid.isObeliskRaidEnabled() && be.isChaosCatalystCharged() && be.isOnCoreBlock())
        {
            // With an interval of 3, -1 becomes 3, then 2, 1 and 0, and the fifth qualifying tick
            // starts the raid and resets the timer to -1. Raids therefore repeat every interval
            // plus two ticks while the conditions hold. Plain decrements skip sync, so clients
            // only see the timer when it is armed or cleared.
            if(be.raidTimer < 0)
            {
                be.raidTimer = TPotAGRaid.obeliskRaidInterval();
                be.m_6596_();
                be.sync();
            }
            else if(be.raidTimer > 0)
            {
                be.raidTimer--;
                be.m_6596_();
            }
            else
            {
                RaidCoreCompat.startObeliskRaid(level, pos);
                be.raidTimer = -1;
                be.m_6596_();
                be.sync();
            }
        }
        else
        {
            if(be.raidTimer != -1)
            {
                be.raidTimer = -1;
                be.m_6596_();
                be.sync();
            }
        }
    }

    /**
     * The item must be present, be a ShineCatalyst, be the CHAOS_SHINE_CATALYST item itself, and
     * hold a charge of at least MAX_CHARGE. The instanceof check comes before the getCharge call.
     */
    private boolean isChaosCatalystCharged()
    {
        if(this.crystal.m_41619_()) return false;
        if(!(this.crystal.m_41720_() instanceof ShineCatalyst)) return false;
        if(!this.crystal.m_150930_(TPotAGItems.CHAOS_SHINE_CATALYST.get())) return false;
        return ShineCatalyst.getCharge(this.crystal) >= ShineCatalyst.MAX_CHARGE.get();
    }

    private boolean isOnCoreBlock()
    {
        if(this.f_58857_ == null) return false;
        BlockPos below = this.f_58858_.m_7495_();
        return this.f_58857_.m_8055_(below).m_60713_(TPotAGBlocks.CHAOS_CORE.get());
    }

    /**
     * Replacing the crystal resets raidTimer to -1, so any countdown restarts from the full
     * interval once the new crystal qualifies. The stored stack has its count set to 1.
     */
    public void setCrystal(ItemStack stack)
    {
        this.crystal = stack.m_41777_();
        this.crystal.m_41764_(1);
        this.raidTimer = -1;
        this.m_6596_();
        this.sync();
    }

    public ItemStack getCrystal()
    {
        return this.crystal;
    }

    public boolean hasCrystal()
    {
        return !this.crystal.m_41619_();
    }

    public float getRotation()
    {
        return this.rotation;
    }

    /**
     * Only acts when the level is set and not m_5776_, and it passes the unchanged block state
     * twice to m_7260_.
     */
    public void sync()
    {
        if(this.f_58857_ != null && !this.f_58857_.m_5776_())
        {
            this.f_58857_.m_7260_(this.f_58858_, this.m_58900_(), this.m_58900_(), 2);
        }
    }

    public ClientboundBlockEntityDataPacket getUpdatePacket()
    {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    /**
     * Extends the base update tag with m_183515_, so the tag sent to clients includes raidTimer
     * and the crystal.
     */
    @Override
    public CompoundTag m_5995_()
    {
        CompoundTag tag = super.m_5995_();
        this.m_183515_(tag);
        return tag;
    }

    @Override
    public void onDataPacket(Connection net, ClientboundBlockEntityDataPacket pkt)
    {
        // A packet without a tag leaves the current fields untouched.
        CompoundTag tag = pkt.m_131708_();
        if(tag != null)
        {
            this.m_142466_(tag);
        }
    }

    @Override
    protected void m_183515_(CompoundTag tag)
    {
        super.m_183515_(tag);

        tag.m_128405_("raidTimer", this.raidTimer);
        // An empty crystal writes no "crystal" key, which m_142466_ reads back as
        // ItemStack.f_41583_.
        if(!this.crystal.m_41619_())
        {
            CompoundTag crystalTag = new CompoundTag();
            this.crystal.m_41739_(crystalTag);
            tag.m_128365_("crystal", crystalTag);
        }
    }

    @Override
    public void m_142466_(CompoundTag tag)
    {
        super.m_142466_(tag);

        this.raidTimer = tag.m_128451_("raidTimer");
        this.crystal = tag.m_128441_("crystal") ? ItemStack.m_41712_(tag.m_128469_("crystal")) : ItemStack.f_41583_;
    }

    @Override
    public AABB getRenderBoundingBox()
    {
        return new AABB(this.f_58858_).m_82363_(0, 1, 0);
    }

    @Override
    public Packet m_58483_()
    {
        return getUpdatePacket();
    }
}
