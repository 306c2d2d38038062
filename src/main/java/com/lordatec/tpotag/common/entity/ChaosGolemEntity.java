/*
 * A hostile mob that waits until a player comes near, wakes over a fixed delay and then fights
 * with a delayed melee strike. The wake state lives in synced entity data, so tickServer changes
 * it and tickClient picks animations from it. An attack started in m_7327_ only arms attackTimeout
 * and sends event byte 2. The hit itself lands later, from tickServer through dealDamage, while
 * m_7822_ mirrors the timeout on the other side to run the attack animation. Wake state and
 * wakeTimer are saved; attackTimeout is not.
 */
package com.lordatec.tpotag.common.entity;

import com.lordatec.tpotag.TPotAG;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ForgeMod;

public class ChaosGolemEntity extends Monster
{
    /**
     * Synced wake state: 0 waits for a player, 1 counts wakeTimer down, and 2 runs normal
     * behaviour. m_8097_ gives a new entity 0.
     */
    private static final EntityDataAccessor<Integer> DATA_WAKE_STATE =
        SynchedEntityData.m_135353_(ChaosGolemEntity.class, EntityDataSerializers.f_135028_);

    public final AnimationState idleAnimationState = new AnimationState();
    public final AnimationState walkAnimationState = new AnimationState();
    public final AnimationState attackAnimationState = new AnimationState();
    public final AnimationState wakeAnimationState = new AnimationState();

    private static final SoundEvent STEP_SOUND = SoundEvents.f_11729_;
    private static final SoundEvent HURT_SOUND = SoundEvents.f_11726_;
    private static final SoundEvent DEATH_SOUND = SoundEvents.f_12102_;
    
    private int wakeTimer = 0;
    private int attackTimeout = 0;
    /**
     * Guards against a second hit within one attack. It is reset when a new attack begins and once
     * attackTimeout reaches 0.
     */
    private boolean dealtDamage = false;

    public ChaosGolemEntity(EntityType<? extends Monster> type, Level level)
    {
        super(type, level);
        this.m_274367_(1.5f);
        this.f_21364_ = 100;
    }

    public int getWakeState()
    {
        return this.f_19804_.m_135370_(DATA_WAKE_STATE);
    }

    @Override
    protected void m_8097_()
    {
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_WAKE_STATE, 0);
    }

    public static AttributeSupplier.Builder createAttributes()
    {
        // dealDamage reads the f_22281_ value, so the 10.0 here is the damage each landed strike
        // deals unless that attribute is modified.
        return Mob.m_21552_()
            .m_22268_(Attributes.f_22276_, 40.0D)
            .m_22268_(Attributes.f_22279_, 0.15D)
            .m_22268_(Attributes.f_22281_, 10.0D)
            .m_22268_(Attributes.f_22277_, 16.0D)
            .m_22268_(Attributes.f_22278_, 0.9D)
            .m_22268_(ForgeMod.ENTITY_GRAVITY.get(), 0.1D);
    }

    @Override
    protected void m_8099_()
    {
        // super.m_8099_ is not called, so these two goals are the only ones registered here: a
        // melee goal on f_21345_ and a Player target goal on f_21346_.
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.0D, true));
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount)
    {
        if (source.m_276093_(DamageTypes.f_268671_) ||
            source.m_276093_(DamageTypes.f_268612_) ||
            source.m_276093_(DamageTypes.f_268722_) ||
            source.m_276093_(DamageTypes.f_268585_) ||
            source.m_276093_(DamageTypes.f_268493_) ||
            source.m_276093_(DamageTypes.f_268641_))
        {
            return false;
        }

        // Sources in DamageTypeTags.f_268524_ are also refused, but audibly. The hurt sound plays
        // at pitch 1.2, a direct Projectile has its motion set to m_82548_ of its current
        // m_20184_, and false is returned so no damage applies.
        if (source.m_269533_(DamageTypeTags.f_268524_))
        {
            this.m_5496_(HURT_SOUND, 0.5F, 1.2F);
            if (source.m_7640_() instanceof Projectile projectile)
            {
                projectile.m_20256_(projectile.m_20184_().m_82548_());
            }
            return false;
        }

        return super.m_6469_(source, amount);
    }

    @Override
    public boolean m_6785_(double distanceToClosestPlayer)
    {
        return false;
    }

    @Override
    public MobType m_6336_()
    {
        return MobType.f_21640_;
    }

    @Override
    public void m_8107_()
    {
        // When both m_5776_ and m_21525_ hold, tickClient runs here ahead of super.m_8107_, in
        // addition to the call from m_8119_.
        if (this.m_9236_().m_5776_() && this.m_21525_())
            this.tickClient();
        super.m_8107_();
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

    private void tickServer()
    {
        // m_7327_ sets attackTimeout to 25, and this countdown lands the hit when it reaches 5, on
        // the twentieth server tick. dealtDamage stops a repeat, and the else branch clears it on
        // the first tick after the countdown ends.
        if (this.attackTimeout > 0)
        {
            this.attackTimeout--;
            if (this.attackTimeout == 5 && !this.dealtDamage)
            {
                this.dealDamage();
                this.dealtDamage = true;
            }
        }
        else
        {
            this.dealtDamage = false;
        }

        int wakeState = this.f_19804_.m_135370_(DATA_WAKE_STATE);

        if (wakeState == 0)
        {
            // While waiting, m_21557_(true) is reapplied whenever m_21525_ reports false. A player
            // within 8.0 found by m_45930_ that passes m_6084_ moves the state to 1 with an 80
            // tick wakeTimer.
            if (!this.m_21525_())
                this.m_21557_(true);
                
            Player nearestPlayer = this.m_9236_().m_45930_(this, 8.0D);
            if (nearestPlayer != null && nearestPlayer.m_6084_())
            {
                this.f_19804_.m_135381_(DATA_WAKE_STATE, 1);
                this.m_21557_(true);
                this.wakeTimer = 80;
            }
        }
        else if (wakeState == 1)
        {
            // wakeTimer counts 80 down to 0, and the next tick switches to state 2 and calls
            // m_21557_(false), so activation comes 81 ticks after the player was seen.
            if (this.wakeTimer > 0)
            {
                this.wakeTimer--;
            }
            else
            {
                this.f_19804_.m_135381_(DATA_WAKE_STATE, 2);
                this.m_21557_(false);
            }
        }
    }

    /**
     * Nothing happens if there is no target, if the target fails m_6084_, or if it is 3 blocks or
     * more away (squared distance 9.0 or above) when the strike lands. Otherwise it takes the
     * f_22281_ attribute as damage plus a 0.5 m_147240_ push aimed by the x and z offsets.
     */
    private void dealDamage()
    {
        LivingEntity target = this.m_5448_();
        
        if (target != null && target.m_6084_())
        {
            double distSq = this.m_20280_(target);
            if (distSq < 9.0D) //3 block radius
            {
                float damage = (float) this.m_21133_(Attributes.f_22281_);
                target.m_6469_(this.m_269291_().m_269333_(this), damage);
                target.m_147240_(0.5D, this.m_20185_() - target.m_20185_(), this.m_20189_() - target.m_20189_());
            }
        }
    }

    /**
     * Chooses animations from the synced state. In state 2 it also counts down the attackTimeout
     * set by m_7822_, and any value above 0 counts as attacking.
     */
    private void tickClient()
    {
        int wakeState = this.f_19804_.m_135370_(DATA_WAKE_STATE);

        if (wakeState == 0)
        {
            this.updateAnimations(false, false, false);
        }
        else if (wakeState == 1)
        {
            if (!this.wakeAnimationState.m_216984_())
            {
                this.wakeAnimationState.m_216977_(this.f_19797_);
            }
            this.updateAnimations(false, false, true);
        }
        else //active
        {
            if (this.attackTimeout > 0)
                this.attackTimeout--;

            boolean isWalking = this.f_267362_.m_267731_() > 0.01F;
            boolean isAttacking = this.attackTimeout > 0;
            
            this.updateAnimations(isWalking, isAttacking, false);
        }
    }

    private void updateAnimations(boolean walking, boolean attacking, boolean waking)
    {
        // Waking takes precedence and leaves the other states as they are. Attacking stops idle
        // and walk. Otherwise any running attack animation is stopped before choosing walk or
        // idle.
        if (waking)
        {
            if (!this.wakeAnimationState.m_216984_())
            {
                this.wakeAnimationState.m_216977_(this.f_19797_);
            }
        }
        else if (attacking)
        {
            this.idleAnimationState.m_216973_();
            this.walkAnimationState.m_216973_();
            if (!this.attackAnimationState.m_216984_())
            {
                this.attackAnimationState.m_216977_(this.f_19797_);
            }
        }
        else
        {
            if (this.attackAnimationState.m_216984_())
                this.attackAnimationState.m_216973_();

            if (walking)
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
    }

    @Override
    public void m_7822_(byte id)
    {
        // Byte 2 comes from m_7327_ and copies its attackTimeout of 25, so the attack animation
        // and the tickClient countdown line up with the server's strike.
        if (id == 2)
        {
            this.attackAnimationState.m_216977_(this.f_19797_);
            this.attackTimeout = 25;
            this.dealtDamage = false;
        }
        else if (id == 3)
        {
            this.wakeAnimationState.m_216977_(this.f_19797_);
        }
        else
        {
            super.m_7822_(id);
        }
    }

    /**
     * Returns false while a previous attack is still timing out. Otherwise it records a
     * LivingEntity target through m_6710_, arms the 25 tick countdown and reports success, even
     * though damage is only dealt later by dealDamage.
     */
    @Override
    public boolean m_7327_(Entity target)
    {
        if (this.attackTimeout > 0)
            return false;

        if (target instanceof LivingEntity living)
        {
            this.m_6710_(living);
        }
        
        this.attackTimeout = 25;
        this.dealtDamage = false;
        this.m_9236_().m_7605_(this, (byte) 2);
        
        return true;
    }

    @Override
    public void m_7380_(CompoundTag tag)
    {
        super.m_7380_(tag);
        // attackTimeout and dealtDamage are not written, so an attack in progress does not survive
        // a reload, while wake progress does.
        tag.m_128405_("wakeState", this.getWakeState());
        tag.m_128405_("wakeTimer", this.wakeTimer);
    }

    @Override
    public void m_7378_(CompoundTag tag)
    {
        super.m_7378_(tag);
        // Loading writes straight into the synced wake state, so a golem saved in state 2 comes
        // back in state 2.
        this.f_19804_.m_135381_(DATA_WAKE_STATE, tag.m_128451_("wakeState"));
        this.wakeTimer = tag.m_128451_("wakeTimer");
    }

    @Override
    public float m_6059_()
    {
        return this.f_19788_ + 0.68F;
    }

    @Override
    public void m_7355_(BlockPos pos, BlockState blockIn)
    {
        this.m_5496_(STEP_SOUND, 0.1f, 0.7f + this.f_19796_.m_188501_() * 0.2f);
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source)
    {
        return HURT_SOUND;
    }

    @Override
    protected SoundEvent m_5592_()
    {
        return DEATH_SOUND;
    }

    @Override
    protected ResourceLocation m_7582_()
    {
        return TPotAG.resource("entities/chaos_golem");
    }
}
