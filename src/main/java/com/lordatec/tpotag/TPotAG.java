/*
 * Entry point of the mod. Its constructor registers two common config files, hands the mod event
 * bus to each registry class, and on the client adds the layer and renderer listeners from
 * ClientModBusEvents. resource builds ids in this mod's namespace.
 */
package com.lordatec.tpotag;

import com.lordatec.tpotag.client.event.ClientModBusEvents;
import com.lordatec.tpotag.core.config.TPotAGCommon;
import com.lordatec.tpotag.core.config.TPotAGRaid;
import com.lordatec.tpotag.core.registry.TPotAGBlockEntities;
import com.lordatec.tpotag.core.registry.TPotAGBlocks;
import com.lordatec.tpotag.core.registry.TPotAGCreativeTabs;
import com.lordatec.tpotag.core.registry.TPotAGEntities;
import com.lordatec.tpotag.core.registry.TPotAGItems;
import com.lordatec.tpotag.core.registry.TPotAGPaintings;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

@Mod(TPotAG.MOD_ID)
public class TPotAG {
    public static final String MOD_ID = "tpotag";

    public TPotAG(FMLJavaModLoadingContext context) {
        IEventBus modEventBus = context.getModEventBus();

        // Both specs are registered as COMMON and placed under the same tpotag folder, so only
        // their file names tell them apart.
        context.registerConfig(ModConfig.Type.COMMON, TPotAGCommon.COMMON_SPEC, "tpotag/tpotag-common.toml");
        context.registerConfig(ModConfig.Type.COMMON, TPotAGRaid.RAID_SPEC, "tpotag/tpotag-raids.toml");

        // Every registry receives the same mod bus here. ClientModBusEvents later calls get() on
        // entries from TPotAGEntities and TPotAGBlockEntities, so those two registries must be
        // hooked up in this constructor.
        TPotAGItems.register(modEventBus);
        TPotAGBlocks.register(modEventBus);
        TPotAGBlockEntities.register(modEventBus);
        TPotAGPaintings.register(modEventBus);
        TPotAGEntities.register(modEventBus);
        TPotAGCreativeTabs.register(modEventBus);

        // Client-only listeners (renderers, layer definitions); only touched on the client dist.
        if (FMLEnvironment.dist.isClient()) {
            modEventBus.addListener(ClientModBusEvents::registerLayerDefinitions);
            modEventBus.addListener(ClientModBusEvents::onRegisterRenderers);
        }
    }

    // Builds a ResourceLocation in this mod's namespace.
    public static ResourceLocation resource(String path) {
        // Example: resource("chaos_golem_model") gives tpotag:chaos_golem_model, which
        // ChaosGolemModel uses for its LAYER_LOCATION.
        return ResourceLocation.fromNamespaceAndPath(MOD_ID, path);
    }
}
