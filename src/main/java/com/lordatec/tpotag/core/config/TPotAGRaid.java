/*
 * Defines the obelisk raid config with the same builder pattern as TPotAGCommon: one spec, a
 * RaidConfig holder and static getters over it. RaidCoreCompat reads the radius and mob count from
 * here when it builds a raid request.
 */
package com.lordatec.tpotag.core.config;

import net.minecraftforge.common.ForgeConfigSpec;

import org.apache.commons.lang3.tuple.Pair;

public class TPotAGRaid {
    public static final ForgeConfigSpec RAID_SPEC;
    public static final RaidConfig RAID;

    static {
        Pair<RaidConfig, ForgeConfigSpec> specPair = new ForgeConfigSpec.Builder().configure(RaidConfig::new);
        RAID_SPEC = specPair.getRight();
        RAID = specPair.getLeft();
    }

    public static class RaidConfig {
        public final ForgeConfigSpec.BooleanValue obeliskRaidEnabled;
        public final ForgeConfigSpec.IntValue obeliskRaidInterval;
        public final ForgeConfigSpec.IntValue obeliskRaidRadius;
        public final ForgeConfigSpec.IntValue obeliskRaidMobCount;

        RaidConfig(ForgeConfigSpec.Builder builder) {
            builder.push("obelisk_raid");
            obeliskRaidEnabled = builder
                    .comment("Enable or disable Obelisk raids entirely")
                    .define("obeliskRaidEnabled", true);
            obeliskRaidInterval = builder
                    .comment("Delay in minutes before the Chaos Catalyst triggers a raid in Obelisk (Default: 10)")
                    .defineInRange("obeliskRaidInterval", 30, 1, 120);
            obeliskRaidRadius = builder
                    .comment("Spawn radius for Obelisk raid")
                    .defineInRange("obeliskRaidRadius", 12, 4, 128);
            obeliskRaidMobCount = builder
                    .comment("Mob count for Obelisk raid")
                    .defineInRange("obeliskRaidMobCount", 4, 1, 64);
            builder.pop();
        }
    }

    public static boolean isObeliskRaidEnabled() {
        return RAID.obeliskRaidEnabled.get();
    }

    public static int obeliskRaidInterval() {
        // Converts minutes to ticks at 20 per second: 30 gives 30 * 60 * 20 = 36000, and the
        // maximum of 120 gives 144000, well inside int range.
        return RAID.obeliskRaidInterval.get() * 60 * 20;
    }

    public static int getObeliskRaidRadius() {
        return RAID.obeliskRaidRadius.get();
    }

    public static int getObeliskRaidMobCount() {
        return RAID.obeliskRaidMobCount.get();
    }
}
