/*
 * Client-side handlers on the mod bus. They pair the Abscessor and Chaos Golem model layers with
 * their builders, and attach renderers to those two entities and to the obelisk block entity.
 */
package com.lordatec.tpotag.client.event;

import com.lordatec.tpotag.TPotAG;
import com.lordatec.tpotag.client.model.AbscessorModel;
import com.lordatec.tpotag.client.model.ChaosGolemModel;
import com.lordatec.tpotag.client.renderer.AbscessorRenderer;
import com.lordatec.tpotag.client.renderer.ChaosGolemRenderer;
import com.lordatec.tpotag.client.renderer.ObeliskRenderer;
import com.lordatec.tpotag.core.registry.TPotAGBlockEntities;
import com.lordatec.tpotag.core.registry.TPotAGEntities;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = TPotAG.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientModBusEvents {

    @SubscribeEvent
    public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // Each LAYER_LOCATION is paired with the static method that builds that model's layer;
        // ChaosGolemModel's layer comes from its createBodyLayer.
        event.registerLayerDefinition(AbscessorModel.LAYER_LOCATION, AbscessorModel::createBodyLayer);
        event.registerLayerDefinition(ChaosGolemModel.LAYER_LOCATION, ChaosGolemModel::createBodyLayer);
    }

    @SubscribeEvent
    public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // get() runs inside the event, so it relies on the entries registered through TPotAG's
        // constructor being present when this event fires. Each renderer is passed as a
        // constructor reference.
        event.registerEntityRenderer(TPotAGEntities.ABSCESSOR.get(), AbscessorRenderer::new);
        event.registerEntityRenderer(TPotAGEntities.CHAOS_GOLEM.get(), ChaosGolemRenderer::new);
        event.registerBlockEntityRenderer(TPotAGBlockEntities.OBELISK.get(), ObeliskRenderer::new);
    }
}
