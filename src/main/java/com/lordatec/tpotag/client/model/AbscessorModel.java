/*
 * Builds the abscessor's mesh and poses it each frame from three animation states held on the
 * entity. The mesh is a body with two leg groups parented to it, on a 32 x 16 texture.
 * createBodyLayer defines the part names once, and the constructor looks up those same names in
 * the baked root. AbscessorAnimation's bone names must match them too. Each pose call clears the
 * previous frame's pose and then applies idle, walk and burrow in turn.
 */
package com.lordatec.tpotag.client.model;

import com.lordatec.tpotag.TPotAG;
import com.lordatec.tpotag.client.model.animations.AbscessorAnimation;
import com.lordatec.tpotag.common.entity.AbscessorEntity;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

/**
 * A flat 8 x 3 pixel body with two short legs on each side. The leg groups hang under body, so
 * the burrow animation sinks them together with it.
 */
public class AbscessorModel extends HierarchicalModel<AbscessorEntity> {
	/**
	 * Key under which the layer definition is registered and later baked into the root passed to
	 * the constructor; LoadClientTest checks that the client registers it.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(TPotAG.resource("abscessor_model"), "main");
	private final ModelPart root;
	private final ModelPart body;
	private final ModelPart left_legs;
	private final ModelPart right_legs;

	public AbscessorModel(ModelPart root) {
		this.root = root;
		this.body = root.m_171324_("body");
		// The leg groups are children of body, not of root, so they are fetched from body.
		this.left_legs = body.m_171324_("left_legs");
		this.right_legs = body.m_171324_("right_legs");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The body's pivot is on the ground (y 24), so its box spans y 21 to 24.
		PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -3.0F, -4.0F, 8.0F, 3.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		// The pivot sits at the body's +x edge, one pixel up from the body's pivot, so at y 23.
		// The two 2 x 1 x 1 boxes run from x 4 to 6, centred on that pivot's height, at z -3 and z
		// 2.
		body.m_171599_("left_legs", CubeListBuilder.m_171558_().m_171514_(0, 11).m_171488_(0.0F, -0.5F, -3.0F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
				.m_171514_(6, 11).m_171488_(0.0F, -0.5F, 2.0F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(4.0F, -1.0F, 0.0F));

		// Mirrors left_legs: the pivot is at x -4, and the boxes run from x -2 to 0 relative to
		// it, so they stick out to x -6.
		body.m_171599_("right_legs", CubeListBuilder.m_171558_().m_171514_(12, 11).m_171488_(-2.0F, -0.5F, -3.0F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
				.m_171514_(18, 11).m_171488_(-2.0F, -0.5F, 2.0F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-4.0F, -1.0F, 0.0F));

		// The 8 x 3 x 8 body box at uv (0, 0) unwraps to 2 * (8 + 8) = 32 by 8 + 3 = 11 pixels.
		// That is why the texture is 32 wide and the leg boxes start at v 11.
		return LayerDefinition.m_171565_(meshdefinition, 32, 16);
	}

	@Override
	public ModelPart m_142109_() {
		return this.root;
	}

	@Override
	public void m_6973_(AbscessorEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Every part is reset before the animations run, because animations add their offsets onto
		// the part's current pose. Without the reset, the offsets would pile up from one frame to
		// the next.
		m_142109_().m_171331_().forEach(ModelPart::m_233569_);

		this.m_233381_(entity.idleAnimationState, AbscessorAnimation.idle, ageInTicks);
		this.m_233385_(entity.walkAnimationState, AbscessorAnimation.walk, ageInTicks, 2.0f);
		this.m_233381_(entity.burrowAnimationState, AbscessorAnimation.burrow, ageInTicks);
	}
}
