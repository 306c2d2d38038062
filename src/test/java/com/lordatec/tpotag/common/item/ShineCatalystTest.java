/*
 * Tests ShineCatalyst's static setCharge and getCharge on several stacks. The charge is an int
 * under "charge" in the stack's tag, and setCharge clamps it as it writes, using the
 * catalystCharge config, which is 1024 here. getCharge gives 0 for stacks without the key and for
 * stacks that are not catalysts.
 */
package com.lordatec.tpotag.common.item;

import static com.lordatec.tpotag.common.item.ShineCatalyst.*;
import static org.junit.jupiter.api.Assertions.*;

import com.lordatec.tpotag.TestMod;
import com.lordatec.tpotag.core.config.TPotAGCommon;
import com.lordatec.tpotag.core.registry.*;
import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.*;
import net.minecraftforge.api.distmarker.Dist;
import org.junit.jupiter.api.*;

class ShineCatalystTest {
    @BeforeAll
    static void load() throws Exception {
        TestMod.load(Dist.DEDICATED_SERVER);
    }

    // The charge lives in the stack's tag; the tooltip shows it against the max in English.
    @Test
    void chargeIsKeptInTheTagAndShownInTheTooltip() {
        ItemStack stack = new ItemStack(TPotAGItems.SHINE_CATALYST.get());
        setCharge(stack, 300);
        assertEquals(300, stack.m_41783_().m_128451_("charge"));
        assertEquals(300, getCharge(stack));
        List<Component> tooltip = new ArrayList<>();
        stack.m_41720_().m_7373_(stack, null, tooltip, TooltipFlag.NORMAL);
        // The item's tooltip hook fills the list, and its first line shows the stored charge
        // against catalystCharge.
        assertEquals("Charge: 300 / 1024", tooltip.get(0).getString());
    }

    // Clamped to 0..catalystCharge (as configured now); 0 without the key, when empty, on other items.
    @Test
    void chargeIsClampedAndZeroWithoutIt() {
        ItemStack stack = new ItemStack(TPotAGItems.ORDER_SHINE_CATALYST.get());
        assertEquals(0, getCharge(stack));
        // A tag that holds only some other key still reads as 0.
        stack.m_41784_().m_128405_("other", 7);
        assertEquals(0, getCharge(stack));
        // 1500 is clamped down to 1024, and below, -5 is clamped up to 0.
        setCharge(stack, 1500);
        assertEquals(1024, getCharge(stack));
        setCharge(stack, -5);
        assertEquals(0, getCharge(stack));
        // The cap applies at write time: with catalystCharge at 100, setting 1500 stores 100, and
        // raising the cap again does not change that. The cap is restored before the assertion so
        // later tests see 1024 even if it fails.
        TPotAGCommon.COMMON.catalystCharge.set(100);
        setCharge(stack, 1500);
        TPotAGCommon.COMMON.catalystCharge.set(1024);
        assertEquals(100, getCharge(stack));

        ItemStack crystal = new ItemStack(TPotAGBlocks.SHINE_CRYSTAL.get());
        crystal.m_41784_().m_128405_("charge", 5);
        // The crystal is not a catalyst, so setCharge leaves its tag at 5 and getCharge reports 0
        // even though the key is there.
        setCharge(crystal, 9);
        assertEquals(0, getCharge(crystal));
        assertEquals(5, crystal.m_41783_().m_128451_("charge"));
        assertEquals(0, getCharge(ItemStack.f_41583_));
    }
}
