/*
 * Stores an integer charge on an item stack's tag under the "charge" key, capped by the configured
 * catalyst maximum, and shows the charge and that maximum in the tooltip. getCharge and setCharge
 * both ignore stacks that fail the m_41619_ check or hold another item, so callers may pass any
 * stack.
 */
package com.lordatec.tpotag.common.item;

import com.lordatec.tpotag.core.config.TPotAGCommon;

import java.util.List;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class ShineCatalyst extends Item {
    public static final String CHARGE = "charge";
    public static final int DEFAULT_CHARGE = 0;
    /**
     * A supplier, not a constant, so each read gets the current config value; a charge stored
     * under a higher maximum is not re-clamped on read.
     */
    public static final Supplier<Integer> MAX_CHARGE = TPotAGCommon::getCatalystCharge;

    public ShineCatalyst(Properties properties) {
        super(properties);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        int charge = getCharge(stack);
        int maxCharge = MAX_CHARGE.get();
        tooltip.add(Component.m_237110_("item.tpotag.shine_catalyst.charge", charge, maxCharge));
        super.m_7373_(stack, level, tooltip, flag);
    }

    public static int getCharge(ItemStack stack) {
        // Returns 0 for rejected stacks, a missing tag or a missing "charge" entry alike, so
        // callers cannot tell these cases apart.
        if (stack.m_41619_() || !(stack.m_41720_() instanceof ShineCatalyst)) return DEFAULT_CHARGE;

        CompoundTag tag = stack.m_41783_();
        if (tag != null && tag.m_128441_(CHARGE)) {
            return tag.m_128451_(CHARGE);
        }
        return DEFAULT_CHARGE;
    }

    public static void setCharge(ItemStack stack, int charge) {
        if (stack.m_41619_() || !(stack.m_41720_() instanceof ShineCatalyst)) return;

        // With a maximum of 1024, 1500 is stored as 1024 and -5 as 0.
        int clampedCharge = Math.max(0, Math.min(MAX_CHARGE.get(), charge));
        CompoundTag tag = stack.m_41784_();
        tag.m_128405_(CHARGE, clampedCharge);
    }

}
