/*
 * Defines the mod's common settings with Forge's config spec builder. The static initializer
 * builds the spec and the object holding its value handles in one pass, and the static getters
 * read the current value of each handle. Entries are grouped under four named sections, and each
 * has a default and an allowed range.
 */
package com.lordatec.tpotag.core.config;

import net.minecraftforge.common.ForgeConfigSpec;

import org.apache.commons.lang3.tuple.Pair;

public class TPotAGCommonConfig {
    public static final ForgeConfigSpec COMMON_SPEC;
    public static final CommonConfig COMMON;

    public static class CommonConfig {
        public final ForgeConfigSpec.IntValue size;
        public final ForgeConfigSpec.DoubleValue spreadChance;
        public final ForgeConfigSpec.IntValue coreCharge;
        public final ForgeConfigSpec.IntValue abscessCharge;
        public final ForgeConfigSpec.IntValue abscessorCharge;
        public final ForgeConfigSpec.IntValue catalyserCharge;

        /**
         * Each push opens a named section and its pop closes it. Without the pop, the next section
         * would nest inside the previous one and its keys would move.
         */
        CommonConfig(ForgeConfigSpec.Builder builder) {
            builder.push("chaos_core");
            this.size = builder.comment("The number of blocks that a Chaos Core can effectively spread (Default: 2048)").defineInRange("size", 2048, 0, 8192);
            this.spreadChance = builder.comment("Chance for the Chaos Core to spread. Affects the \"chaotic\" nature of spreading (Default: 0.5)").defineInRange("spread_chance", 0.5D, 0.0D, 1.0D);
            this.coreCharge = builder.comment("Charge required to growing a Chaos Shine Crystal (Default: 16)").defineInRange("coreCharge", 16, 0, 64);
            builder.pop();
            builder.push("abscess");
            this.abscessCharge = builder.comment("Charge required an Abscessor to hatch from the Abscess (Default: 128)").defineInRange("abscessCharge", 128, 0, 512);
            builder.pop();
            builder.push("abscessor");
            this.abscessorCharge = builder.comment("Time required an Abscessor to burrow (Default: 300)").defineInRange("abscessorCharge", 300, 0, 3600);
            builder.pop();
            builder.push("catalyser");
            this.catalyserCharge = builder.comment("Max charge of Catalyser (Default: 1024)").defineInRange("ctalyserCharge", 1024, 0, 8192);
            builder.pop();
        }
    }

    static {
        // configure passes the builder to the constructor and then builds the spec, so the
        // returned holder and spec describe the same entries.
        final Pair<CommonConfig, ForgeConfigSpec> specPair = new ForgeConfigSpec.Builder().configure(CommonConfig::new);
        COMMON_SPEC = specPair.getRight();
        COMMON = specPair.getLeft();
    }

    public static int getSize() { return COMMON.size.get(); }
    /**
     * The chance is stored as a double in the range 0.0 to 1.0 and narrowed to float here. For
     * example, the default 0.5 is returned unchanged.
     */
    public static float getSpreadChance() { return COMMON.spreadChance.get().floatValue(); }
    public static int getCoreCharge() { return COMMON.coreCharge.get(); }
    public static int getAbscessCharge() { return COMMON.abscessCharge.get(); }
    public static int getAbscessorCharge() { return COMMON.abscessorCharge.get(); }
    public static int getCatalyserCharge() { return COMMON.catalyserCharge.get(); }
}
