/*
 * A mob that builds up charge on the server and, once full, turns the block beneath it into chaos
 * blocks before calling m_146870_ on itself. tickServer raises chaosCharge toward maxCharge and
 * then makes random burrow attempts. startBurrowing sets isBurrowing and sends event byte 2, which
 * m_7822_ receives to mirror the flag and start the burrow animation for tickClient. While
 * burrowing, burrowTimer drives two block swaps, first CHAOS_FETTER and then CHAOS_CORE. Charge,
 * timer and flag are all saved, so a reload in the middle of a burrow resumes the countdown.
 */
package com.lordatec.tpotag.common.entity;

import com.lordatec.tpotag.core.config.TPotAGCommon;
import com.lordatec.tpotag.core.registry.TPotAGBlocks;
import com.lordatec.tpotag.core.tags.TPotAGBlockTags;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class AbscessorEntity extends PathfinderMob
{
    public final AnimationState idleAnimationState = new AnimationState();
    public final AnimationState walkAnimationState = new AnimationState();
    public final AnimationState burrowAnimationState = new AnimationState();

    private static final SoundEvent STEP_SOUND = SoundEvents.f_12422_;
    private static final SoundEvent HURT_SOUND = SoundEvents.f_144063_;
    private static final SoundEvent DEATH_SOUND = SoundEvents.f_144062_;
    private static final SoundEvent BURROW_SOUND = STEP_SOUND;
    private static final SoundEvent FINISH_SOUND = SoundEvents.f_215740_;

    /**
     * Read from TPotAGCommon.getAbscessorCharge() once, when each entity is constructed, so a
     * later change to that value only reaches entities created afterwards.
     */
    int maxCharge = TPotAGCommon.getAbscessorCharge();
    private int chaosCharge = 0;
    
    /**
     * Counts burrowing ticks from 0 up to 40, and only matters while isBurrowing is true.
     */
    private int burrowTimer = 0;
    private boolean isBurrowing = false;

    public AbscessorEntity(EntityType<? extends PathfinderMob> type, Level level)
    {
        super(type, level);
        this.m_274367_(0.6f);
        this.f_21364_ = 3;
    }

    public static AttributeSupplier.Builder createAttributes()
    {
        return Mob.m_21552_()
            .m_22268_(Attributes.f_22276_, 6.0D)
            .m_22268_(Attributes.f_22279_, 0.2D);
    }

    @Override
    protected void m_8099_()
    {
        super.m_8099_();
        // Lower numbers take precedence, so avoiding a Player within 8.0 outranks floating,
        // strolling and looking around.
        this.f_21345_.m_25352_(0, new AvoidEntityGoal<>(this, Player.class, 8.0F, 1.0, 1.2));
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new RandomStrollGoal(this, 1.0));
        this.f_21345_.m_25352_(3, new RandomLookAroundGoal(this));
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount)
    {
        // These six damage types are rejected before super.m_6469_ runs, so they never reach the
        // normal handling and the call reports false.
        if (source.m_276093_(DamageTypes.f_268671_) || 
            source.m_276093_(DamageTypes.f_268612_) ||
            source.m_276093_(DamageTypes.f_268722_) ||
            source.m_276093_(DamageTypes.f_268585_) ||
            source.m_276093_(DamageTypes.f_268493_) ||
            source.m_276093_(DamageTypes.f_268641_))
            return false;
        return super.m_6469_(source, amount);
    }

    @Override
    public boolean m_6785_(double distanceToClosestPlayer)
    {
        // Returns false for any distance that is passed.
        return false;
    }

    @Override
    public MobType m_6336_()
    {
        return MobType.f_21640_;
    }

    @Override
    public void m_8119_()
    {
        super.m_8119_();
        if (this.m_9236_().m_5776_())
            this.tickClient();
        else 
            this.tickServer();
    }

    /**
     * While burrowing, the early return skips charging. Trace from burrowTimer 0: ticks one to
     * forty raise it to 1 through 40, the twentieth tick reaches 20 and calls replaceBlock, and
     * the forty-first tick finds 40 and calls finishBurrowing.
     */
    private void tickServer()
    {
        if (isBurrowing)
        {
            if (burrowTimer < 40)
            {
                burrowTimer++;
                if (burrowTimer == 20)
                {
                    replaceBlock();
                }
            }
            else
            {
                finishBurrowing();
            }
            return;
        }

        // Charging adds one point on each tick where f_19797_ is a multiple of 20, so a maxCharge
        // of 5 needs five such ticks. Once the charge is full, every tick compares
        // f_19796_.m_188501_() with 0.05. A roll that passes but finds unsuitable ground just
        // tries again on a later tick.
        if (this.chaosCharge < maxCharge)
        {
            if (this.f_19797_ % 20 == 0)
                this.chaosCharge++;
        }
        else
        {
            if (this.f_19796_.m_188501_() <= 0.05)
            {
                startBurrowing();
            }
        }
    }

    /**
     * A burrow starts only on ground that passes m_280296_ and is not in
     * TPotAGBlockTags.CHAOS_BLOCKS. The byte 2 sent through m_7605_ is what m_7822_ matches to set
     * isBurrowing for tickClient as well.
     */
    private void startBurrowing()
    {
        BlockPos groundPos = this.m_20183_().m_7495_();
        BlockState groundState = this.m_9236_().m_8055_(groundPos);

        if (groundState.m_280296_() && !groundState.m_204336_(TPotAGBlockTags.CHAOS_BLOCKS))
        {
            this.isBurrowing = true;
            this.m_21557_(true);
            this.m_5496_(BURROW_SOUND, 0.15f, 1.0f);
            this.m_9236_().m_7605_(this, (byte) 2);
        }
    }

    /**
     * Midpoint of the burrow: the ground becomes CHAOS_FETTER, and level event 2001 is raised
     * carrying Block.m_49956_ of that same state.
     */
    private void replaceBlock()
    {
        BlockPos groundPos = this.m_20183_().m_7495_();
        this.m_9236_().m_46597_(groundPos, TPotAGBlocks.CHAOS_FETTER.get().m_49966_());
        this.m_9236_().m_46796_(2001, groundPos, Block.m_49956_(TPotAGBlocks.CHAOS_FETTER.get().m_49966_()));
    }

    /**
     * Final step: the ground becomes CHAOS_CORE with the same level event as replaceBlock, then
     * the finish sound plays before m_146870_.
     */
    private void finishBurrowing()
    {
        BlockPos groundPos = this.m_20183_().m_7495_();
        this.m_9236_().m_46597_(groundPos, TPotAGBlocks.CHAOS_CORE.get().m_49966_());
        this.m_9236_().m_46796_(2001, groundPos, Block.m_49956_(TPotAGBlocks.CHAOS_CORE.get().m_49966_()));
        this.m_5496_(FINISH_SOUND, 0.5f, 1.0f);
        this.m_146870_();
    }

    private void tickClient()
    {
        // Counts as walking only when f_267362_.m_267731_() exceeds 0.01, which filters out tiny
        // leftover values.
        boolean isWalking = this.f_267362_.m_267731_() > 0.01F;
        this.updateAnimations(isWalking);
    }

    /**
     * The order is burrow, then walk, then idle. Each branch stops the competing states and calls
     * m_216977_ on its own state only while m_216984_ is false, so a running animation is not
     * restarted every tick.
     */
    private void updateAnimations(boolean walking)
    {
        if (isBurrowing)
        {
            this.idleAnimationState.m_216973_();
            this.walkAnimationState.m_216973_();
            if (!this.burrowAnimationState.m_216984_())
            {
                this.burrowAnimationState.m_216977_(this.f_19797_);
            }
        }
        else if (walking)
        {
            this.idleAnimationState.m_216973_();
            if (!this.walkAnimationState.m_216984_())
            {
                this.walkAnimationState.m_216977_(this.f_19797_);
            }
        }
        else
        {
            this.walkAnimationState.m_216973_();
            if (!this.idleAnimationState.m_216984_())
            {
                this.idleAnimationState.m_216977_(this.f_19797_);
            }
        }
    }

    /**
     * Receives the byte 2 sent by startBurrowing: it mirrors isBurrowing, zeroes burrowTimer and
     * starts the burrow animation at once. Any other id goes to super.
     */
    @Override
    public void m_7822_(byte id)
    {
        if (id == 2)
        {
            this.idleAnimationState.m_216973_();
            this.walkAnimationState.m_216973_();
            this.burrowAnimationState.m_216977_(this.f_19797_);
            this.burrowTimer = 0;
            this.isBurrowing = true;
        }
        else
        {
            super.m_7822_(id);
        }
    }

    /**
     * Saving isBurrowing and burrowTimer lets a mob saved mid-burrow resume at the same point. For
     * example, a timer of 25 after reload still finishes 16 ticks later.
     */
    @Override
    public void m_7380_(CompoundTag tag)
    {
        super.m_7380_(tag);
        tag.m_128405_("chaosCharge", this.chaosCharge);
        tag.m_128405_("burrowTimer", this.burrowTimer);
        tag.m_128379_("isBurrowing", this.isBurrowing);
    }

    @Override
    public void m_7378_(CompoundTag tag)
    {
        super.m_7378_(tag);
        this.chaosCharge = tag.m_128451_("chaosCharge");
        this.burrowTimer = tag.m_128451_("burrowTimer");
        this.isBurrowing = tag.m_128471_("isBurrowing");
    }

    @Override
    public void m_7355_(BlockPos pos, BlockState blockIn)
    {
        this.m_5496_(STEP_SOUND, 0.15f, 1.0f);
    }

    @Override
    public SoundEvent m_7975_(DamageSource ds)
    {
        return HURT_SOUND;
    }

    @Override
    public SoundEvent m_5592_()
    {
        return DEATH_SOUND;
    }
}
