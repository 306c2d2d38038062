/*
 * Builds the Chaos Golem's part tree and poses it from the entity's wake state and animation
 * states. createBodyLayer defines a named hierarchy: a head with a chaw, a body with a top_body,
 * two legs, and two arms each split into top and bottom halves. The constructor picks those same
 * named parts back out of the root it receives. The animation method resets the tree and hides it
 * until waking has begun. It then plays the idle, walk, attack and wake clips from
 * ChaosGolemAnimation, and in wake state 2 turns the head toward the look angles within fixed
 * limits.
 */
package com.lordatec.tpotag.client.model;

import com.lordatec.tpotag.TPotAG;
import com.lordatec.tpotag.client.model.animations.ChaosGolemAnimation;
import com.lordatec.tpotag.common.entity.ChaosGolemEntity;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

public class ChaosGolemModel extends HierarchicalModel<ChaosGolemEntity> {
	/**
	 * ClientModBusEvents registers this location with createBodyLayer. It resolves to
	 * tpotag:chaos_golem_model with the layer name main.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(TPotAG.resource("chaos_golem_model"), "main");
	private final ModelPart root;
	private final ModelPart head;
	private final ModelPart chaw;
	private final ModelPart body;
	private final ModelPart top_body;
	private final ModelPart left_leg;
	private final ModelPart right_leg;
	private final ModelPart right_arm;
	private final ModelPart r_arm_top;
	private final ModelPart r_arm_bot;
	private final ModelPart left_arm;
	private final ModelPart l_arm_top;
	private final ModelPart l_arm_bot;

	/**
	 * Each name looked up here matches a part named in createBodyLayer and follows the same
	 * nesting: chaw under head, top_body under body, and each arm's halves under that arm.
	 * Renaming a part in one place needs the same change in the other.
	 */
	public ChaosGolemModel(ModelPart root) {
		this.root = root;
		this.head = root.m_171324_("head");
		this.chaw = head.m_171324_("chaw");
		this.body = root.m_171324_("body");
		this.top_body = body.m_171324_("top_body");
		this.left_leg = root.m_171324_("left_leg");
		this.right_leg = root.m_171324_("right_leg");
		this.right_arm = root.m_171324_("right_arm");
		this.r_arm_top = right_arm.m_171324_("r_arm_top");
		this.r_arm_bot = right_arm.m_171324_("r_arm_bot");
		this.left_arm = root.m_171324_("left_arm");
		this.l_arm_top = left_arm.m_171324_("l_arm_top");
		this.l_arm_bot = left_arm.m_171324_("l_arm_bot");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Only head carries a box directly. Every other group is created with an empty builder and
		// gets its boxes through cube_r children, so a group's pose moves all of its children
		// together.
		PartDefinition head = partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-5.0F, -5.0F, -3.75F, 10.0F, 8.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, -5.25F));

		// chaw is nested under head, so anything applied to head carries it along, including the
		// look angles added in the animation method.
		PartDefinition chaw = head.m_171599_("chaw", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -1.0F, 0.25F));

		chaw.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(36, 4).m_171488_(-5.5F, -2.0F, -4.0F, 11.0F, 4.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 2.5F, -0.5F, -0.0873F, 0.0F, 0.0F));

		PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 6.0F, 2.75F));

		body.m_171599_("cube_r2", CubeListBuilder.m_171558_().m_171514_(0, 38).m_171488_(-7.0F, -5.0F, -5.0F, 14.0F, 10.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 3.0F, 2.75F, 0.5236F, 0.0F, 0.0F));

		// Offsets add along the chain: body sits at (0, 6, 2.75) and top_body adds (0, -3, -2.75),
		// which places top_body at (0, 3, 0) relative to the root.
		PartDefinition top_body = body.m_171599_("top_body", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -3.0F, -2.75F));

		top_body.m_171599_("cube_r3", CubeListBuilder.m_171558_().m_171514_(28, 123).m_171488_(-7.0F, -8.0F, -0.5F, 3.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.6981F, 0.0F, 0.0F));

		// cube_r4 chains two boxes into one part, and each box has its own preceding offset pair.
		// The pair (16, 122) is also used by cube_r11 on the right arm.
		top_body.m_171599_("cube_r4", CubeListBuilder.m_171558_().m_171514_(40, 125).m_171488_(3.0F, -7.0F, -1.0F, 3.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
				.m_171514_(16, 122).m_171488_(4.0F, -9.0F, -4.0F, 3.0F, 3.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.6981F, 0.0F, 0.0F));

		top_body.m_171599_("cube_r5", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171488_(-9.0F, -5.0F, -6.0F, 18.0F, 10.0F, 12.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.8727F, 0.0F, 0.0F));

		// The legs mirror each other. They differ only in the sign of x (3.75 versus -3.75) and in
		// their first offset pairs (104 and 108 here, 80 and 88 on the right leg).
		PartDefinition left_leg = partdefinition.m_171599_("left_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(3.75F, 13.0F, 7.0F));

		left_leg.m_171599_("cube_r6", CubeListBuilder.m_171558_().m_171514_(104, 0).m_171488_(-3.0F, -4.0F, -3.0F, 6.0F, 8.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 7.5F, -1.0F, 0.1745F, 0.0F, 0.0F));

		left_leg.m_171599_("cube_r7", CubeListBuilder.m_171558_().m_171514_(108, 14).m_171488_(-2.5F, -5.0F, -2.5F, 5.0F, 10.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 1.0F, 0.0F, -0.5236F, 0.0F, 0.0F));

		PartDefinition right_leg = partdefinition.m_171599_("right_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(-3.75F, 13.0F, 7.0F));

		right_leg.m_171599_("cube_r8", CubeListBuilder.m_171558_().m_171514_(80, 0).m_171488_(-3.0F, -4.0F, -3.0F, 6.0F, 8.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 7.5F, -1.0F, 0.1745F, 0.0F, 0.0F));

		right_leg.m_171599_("cube_r9", CubeListBuilder.m_171558_().m_171514_(88, 14).m_171488_(-2.5F, -5.0F, -2.5F, 5.0F, 10.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 1.0F, 0.0F, -0.5236F, 0.0F, 0.0F));

		// The arms mirror across x: right_arm sits at -8 with its halves at -3 and -9, while
		// left_arm sits at 8 with halves at 3 and 9. cube_r10 and cube_r12 also flip the sign of
		// the last two values of their poses.
		PartDefinition right_arm = partdefinition.m_171599_("right_arm", CubeListBuilder.m_171558_(), PartPose.m_171419_(-8.0F, 4.0F, -1.0F));

		PartDefinition r_arm_top = right_arm.m_171599_("r_arm_top", CubeListBuilder.m_171558_(), PartPose.m_171419_(-3.0F, 0.0F, -1.0F));

		r_arm_top.m_171599_("cube_r10", CubeListBuilder.m_171558_().m_171514_(0, 90).m_171488_(-3.0F, -4.0F, -3.0F, 6.0F, 8.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.2618F, -0.3491F, -1.7453F));

		PartDefinition r_arm_bot = right_arm.m_171599_("r_arm_bot", CubeListBuilder.m_171558_(), PartPose.m_171419_(-9.0F, 8.0F, -3.0F));

		r_arm_bot.m_171599_("cube_r11", CubeListBuilder.m_171558_().m_171514_(16, 122).m_171488_(1.5F, 6.0F, 1.5F, 3.0F, 3.0F, 3.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 119).m_171488_(0.5F, 3.0F, -4.5F, 4.0F, 5.0F, 4.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 58).m_171488_(-4.0F, -12.0F, -4.0F, 8.0F, 24.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.1745F, 0.0F, -0.0873F));

		PartDefinition left_arm = partdefinition.m_171599_("left_arm", CubeListBuilder.m_171558_(), PartPose.m_171419_(8.0F, 4.0F, -1.0F));

		PartDefinition l_arm_top = left_arm.m_171599_("l_arm_top", CubeListBuilder.m_171558_(), PartPose.m_171419_(3.0F, 0.0F, -1.0F));

		l_arm_top.m_171599_("cube_r12", CubeListBuilder.m_171558_().m_171514_(24, 90).m_171488_(-3.0F, -4.0F, -3.0F, 6.0F, 8.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.2618F, 0.3491F, 1.7453F));

		PartDefinition l_arm_bot = left_arm.m_171599_("l_arm_bot", CubeListBuilder.m_171558_(), PartPose.m_171419_(9.0F, 8.0F, -3.0F));

		l_arm_bot.m_171599_("cube_r13", CubeListBuilder.m_171558_().m_171514_(28, 123).m_171488_(-0.5F, -13.0F, 1.5F, 3.0F, 2.0F, 3.0F, new CubeDeformation(0.0F))
				.m_171514_(32, 58).m_171488_(-4.0F, -12.0F, -4.0F, 8.0F, 24.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.1745F, 0.0F, 0.0873F));

		// cube_r14 has the same last three pose values as its sibling cube_r13, but unlike
		// cube_r13 it sits at the nonzero offset (2, 0, 2).
		l_arm_bot.m_171599_("cube_r14", CubeListBuilder.m_171558_().m_171514_(0, 119).m_171488_(-4.5F, -16.5F, -4.5F, 4.0F, 5.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.0F, 0.0F, 2.0F, -0.1745F, 0.0F, 0.0873F));
		// Every offset pair used above stays below the 128 and 128 passed here; the largest first
		// value is 108 and the largest second value is 125.
		return LayerDefinition.m_171565_(meshdefinition, 128, 128);
	}

	@Override
	public ModelPart m_142109_() {
		// Returns the part given to the constructor, which is the whole tree that the animation
		// method resets and shows or hides.
		return this.root;
	}

	@Override
	public void m_6973_(ChaosGolemEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		m_142109_().m_171331_().forEach(ModelPart::m_233569_);

		// Only wake states 0, 1 and 2 are tested below. Any other value shows the model and plays
		// the animations but skips head tracking.
		int wakeState = entity.getWakeState();
		// Hidden while dormant, or while waking before the wake animation has started
		if (wakeState == 0 || (wakeState == 1 && !entity.wakeAnimationState.m_216984_())) {
			m_142109_().f_104207_ = false;
			return;
		}
		// A hidden call leaves the flag false on the shared root, so each visible call has to set
		// it back to true.
		m_142109_().f_104207_ = true;

		// All four states are applied on every call. Idle and attack go through one method, while
		// walk and wake go through another that takes an extra factor (2.5 and 0.5).
		this.m_233381_(entity.idleAnimationState, ChaosGolemAnimation.idle, ageInTicks);
		this.m_233385_(entity.walkAnimationState, ChaosGolemAnimation.walk, ageInTicks, 2.5f);
		this.m_233381_(entity.attackAnimationState, ChaosGolemAnimation.attack, ageInTicks);
		this.m_233385_(entity.wakeAnimationState, ChaosGolemAnimation.wake, ageInTicks, 0.5f);

		if (wakeState == 2) {
			// Example: netHeadYaw 75 is clamped to 60 and adds about 1.047 to head.f_104204_.
			// headPitch -40 is clamped to -30 and adds about -0.524 to head.f_104203_. Values
			// inside the limits pass through unchanged.
			float maxYawDeg = 60.0F;
			float maxPitchDeg = 30.0F;

			// netHeadYaw and headPitch are already in degrees
			float yawDeg = Math.max(-maxYawDeg, Math.min(maxYawDeg, netHeadYaw));
			float pitchDeg = Math.max(-maxPitchDeg, Math.min(maxPitchDeg, headPitch));

			// The pose is reset on every call, so the clamped look angle is added in full on top of
			// whatever rotation the animations left on head.
			head.f_104204_ += yawDeg * (float)Math.PI / 180F;
			head.f_104203_ += pitchDeg * (float)Math.PI / 180F;
		}
	}
}
