/*
 * Draws the abscessor mob on the client. The constructor bakes AbscessorModel from its registered
 * layer and sets a 0.3 shadow radius, and the texture lookup returns the same abscessor texture
 * for every entity.
 */
package com.lordatec.tpotag.client.renderer;

import com.lordatec.tpotag.TPotAG;
import com.lordatec.tpotag.client.model.AbscessorModel;
import com.lordatec.tpotag.common.entity.AbscessorEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class AbscessorRenderer extends MobRenderer<AbscessorEntity, AbscessorModel> {
    public AbscessorRenderer(EntityRendererProvider.Context context) {
        super(context, new AbscessorModel(context.m_174023_(AbscessorModel.LAYER_LOCATION)), 0.3F);
    }

    @Override
    public ResourceLocation m_5478_(AbscessorEntity entity) {
        return TPotAG.resource("textures/entity/abscessor.png");
    }
}
