/*
 * Registers one creative tab under "tpotag" that lists the mod's blocks and items. The icon and
 * the contents are given as lambdas, so the blocks and items they use are only looked up when the
 * tab calls them, after the deferred registers in TPotAGBlocks and TPotAGItems have filled those
 * objects.
 */
package com.lordatec.tpotag.core.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class TPotAGCreativeTabs {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister
            .create(Registries.f_279569_, "tpotag");

    public static final RegistryObject<CreativeModeTab> TPOTAG = CREATIVE_MODE_TABS.register("tpotag",
            () -> CreativeModeTab.builder()
                    .m_257941_(
                            Component.m_237115_("creative_tab.tpotag.tab"))
                    .m_257737_(() -> TPotAGBlocks.CHAOS_SHINE_CRYSTAL.get().m_5456_().m_7968_())
                    .m_257501_((itemDisplayParameters, output) -> {
                        // Entries are added in call order: the shell building blocks first, then
                        // the core, core shell and obelisk, then each catalyst item right before
                        // its crystal, then the abscess, the shell item and two spawn eggs. Blocks
                        // are passed directly and rely on the block items from registerBlock; the
                        // catalysts, CHAOS_SHELL and the eggs come from TPotAGItems.
                        output.m_246326_(TPotAGBlocks.CHAOS_FETTER.get());
                        output.m_246326_(TPotAGBlocks.CHAOS_SHELL_BLOCK.get());
                        output.m_246326_(TPotAGBlocks.CHAOS_SHELL_STAIRS.get());
                        output.m_246326_(TPotAGBlocks.CHAOS_SHELL_SLAB.get());
                        output.m_246326_(TPotAGBlocks.CHAOS_SHELL_WALL.get());
                        output.m_246326_(TPotAGBlocks.CHAOS_SHELL_BRICK.get());
                        output.m_246326_(TPotAGBlocks.CHAOS_SHELL_BRICK_STAIRS.get());
                        output.m_246326_(TPotAGBlocks.CHAOS_SHELL_BRICK_SLAB.get());
                        output.m_246326_(TPotAGBlocks.CHAOS_SHELL_BRICK_WALL.get());
                        output.m_246326_(TPotAGBlocks.CHAOS_CORE.get());
                        output.m_246326_(TPotAGBlocks.CORE_SHELL.get());
                        output.m_246326_(TPotAGBlocks.OBELISK.get());
                        output.m_246326_(TPotAGItems.CHAOS_SHINE_CATALYST.get());
                        output.m_246326_(TPotAGBlocks.CHAOS_SHINE_CRYSTAL.get());
                        output.m_246326_(TPotAGItems.SHINE_CATALYST.get());
                        output.m_246326_(TPotAGBlocks.SHINE_CRYSTAL.get());
                        output.m_246326_(TPotAGItems.ORDER_SHINE_CATALYST.get());
                        output.m_246326_(TPotAGBlocks.ORDER_SHINE_CRYSTAL.get());
                        output.m_246326_(TPotAGBlocks.ABSCESS.get());
                        output.m_246326_(TPotAGItems.CHAOS_SHELL.get());
                        output.m_246326_(TPotAGItems.ABSCESSOR_SPAWN_EGG.get());
                        output.m_246326_(TPotAGItems.CHAOS_GOLEM_SPAWN_EGG.get());
                    })
                    .m_257652_());

    /**
     * Like the other registers, this must be called with the event bus, or the tab is never
     * registered.
     */
    public static void register(IEventBus bus) {
        CREATIVE_MODE_TABS.register(bus);
    }
}
