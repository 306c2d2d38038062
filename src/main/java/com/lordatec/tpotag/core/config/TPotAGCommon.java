/*
 * Defines the common config. A static initializer builds one ForgeConfigSpec together with its
 * CommonConfig value holder, and the static getters read current values from that holder. Settings
 * are grouped into the chaos_core, abscess, abscessor and catalyst sections, and ShineCatalyst
 * reads catalystCharge as its maximum charge.
 */
package com.lordatec.tpotag.core.config;

import net.minecraftforge.common.ForgeConfigSpec;

import org.apache.commons.lang3.tuple.Pair;

public class TPotAGCommon {
    public static final ForgeConfigSpec COMMON_SPEC;
    public static final CommonConfig COMMON;

    static {
        // configure runs the CommonConfig constructor on a fresh builder and returns that instance
        // paired with the finished spec, with the spec on the right and the value holder on the
        // left.
        Pair<CommonConfig, ForgeConfigSpec> specPair = new ForgeConfigSpec.Builder().configure(CommonConfig::new);
        COMMON_SPEC = specPair.getRight();
        COMMON = specPair.getLeft();
    }

    public static class CommonConfig {
        public final ForgeConfigSpec.IntValue size;
        public final ForgeConfigSpec.DoubleValue spreadChance;
        public final ForgeConfigSpec.IntValue coreCharge;
        public final ForgeConfigSpec.IntValue abscessCharge;
        public final ForgeConfigSpec.IntValue abscessorCharge;
        public final ForgeConfigSpec.IntValue catalystCharge;

        /**
         * Each push opens a named section and must be matched by a pop before the next push;
         * without it, later keys would nest inside the previous section.
         */
        CommonConfig(ForgeConfigSpec.Builder builder) {
            builder.push("chaos_core");
            size = builder
                    .comment("The number of blocks that a Chaos Core can effectively spread (Default: 2048)")
                    .defineInRange("size", 2048, 0, 8192);
            spreadChance = builder
                    .comment("Chance for the Chaos Core to spread. Affects the \"chaotic\" nature of spreading (Default: 0.5)")
                    .defineInRange("spread_chance", 0.5, 0, 1);
            coreCharge = builder
                    .comment("Charge required to growing a Chaos Shine Crystal (Default: 16)")
                    .defineInRange("coreCharge", 16, 0, 64);
            builder.pop();
            builder.push("abscess");
            abscessCharge = builder
                    .comment("Charge required an Abscessor to hatch from the Abscess (Default: 128)")
                    .defineInRange("abscessCharge", 128, 0, 512);
            builder.pop();
            builder.push("abscessor");
            // The upper bound evaluates to 300 * 12 = 3600.
            abscessorCharge = builder
                    .comment("Time required an Abscessor to burrow (Default: 300)")
                    .defineInRange("abscessorCharge", 300, 0, 300 * 12);
            builder.pop();
            builder.push("catalyst");
            // The upper bound evaluates to 256 * 32 = 8192; the default of 1024 becomes
            // ShineCatalyst's cap unless changed.
            catalystCharge = builder
                    .comment("Max charge of Catalyst (Default: 1024)")
                    .defineInRange("catalystCharge", 1024, 0, 256 * 32);
            builder.pop();
        }
    }

    public static int getSize() {
        return COMMON.size.get();
    }

    public static float getSpreadChance() {
        // Stored as a double between 0 and 1 and narrowed to float, so 0.5 stays 0.5.
        return COMMON.spreadChance.get().floatValue();
    }


    public static int getCoreCharge() {
        return COMMON.coreCharge.get();
    }

    public static int getAbscessCharge() {
        return COMMON.abscessCharge.get();
    }

    public static int getAbscessorCharge() {
        return COMMON.abscessorCharge.get();
    }

    public static int getCatalystCharge() {
        return COMMON.catalystCharge.get();
    }
}
