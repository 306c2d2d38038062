/*
 * Loads the mod as a dedicated server through TestMod. It checks that the same 16 blocks, 22 items
 * and 2 entity types are registered as on the client, while no entity renderer, block entity
 * renderer or model layer is. LoadClientTest.ids supplies the tpotag namespace filter, so the
 * counts match the client test's.
 */
package com.lordatec.tpotag;

import static org.junit.jupiter.api.Assertions.*;

import com.lordatec.tpotag.core.registry.TPotAGBlockEntities;
import com.lordatec.tpotag.core.registry.TPotAGEntities;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class LoadServerTest {
    @Test
    void serverLoadsTheContentWithoutRenderers() throws Exception {
        TestMod.load(Dist.DEDICATED_SERVER);
        assertEquals(16, LoadClientTest.ids(ForgeRegistries.BLOCKS).size());
        assertEquals(22, LoadClientTest.ids(ForgeRegistries.ITEMS).size());
        assertEquals(2, LoadClientTest.ids(ForgeRegistries.ENTITY_TYPES).size());
        // ClientModBusEvents' listeners do not run on the dedicated server.
        assertNull(ModLoader.entityRenderer(TPotAGEntities.CHAOS_GOLEM.get()));
        assertNull(ModLoader.blockEntityRenderer(TPotAGBlockEntities.OBELISK.get()));
        // An empty map shows that no layer definition at all is registered, from this mod or from
        // anything else, on the server side.
        assertTrue(ModLoader.layerDefinitions().isEmpty());
    }
}
