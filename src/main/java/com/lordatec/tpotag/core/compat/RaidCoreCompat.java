/*
 * Connects to the RaidCore mod: it reports whether a raid is active at a position and starts an
 * obelisk raid there. Both methods return false on a level that is not a ServerLevel or when
 * "raidcore" is not loaded, and both checks run before any RCManager call.
 */
package com.lordatec.tpotag.core.compat;

import com.lordatec.raidcore.api.IRaidRequest;
import com.lordatec.raidcore.raid.RCManager;
import com.lordatec.tpotag.core.config.TPotAGRaid;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.ModList;

public class RaidCoreCompat {
    public static boolean isRaidActiveAt(Level level, BlockPos pos) {
        if (!(level instanceof ServerLevel serverLevel)) return false;
        if (!ModList.get().isLoaded("raidcore")) return false;

        return RCManager.getInstance().isRaidActiveAt(serverLevel, pos);
    }

    public static boolean startObeliskRaid(Level level, BlockPos pos) {
        if (!(level instanceof ServerLevel serverLevel)) return false;
        if (!ModList.get().isLoaded("raidcore")) return false;

        // A new request is built on each call; the count and radius getters read TPotAGRaid each
        // time they are called, so they return the config value current at that moment, not the
        // one at request creation.
        IRaidRequest request = new IRaidRequest() {
            @Override
            public String getRaidTypeId() {
                return "tpotag:obelisk_chaos";
            }

            @Override
            public int getTotalMobCount() {
                return TPotAGRaid.getObeliskRaidMobCount();
            }

            @Override
            public int getSpawnRadius() {
                return TPotAGRaid.getObeliskRaidRadius();
            }

            @Override
            public List<String> getMobList() {
                // Names a single mob id; how many spawn comes from getTotalMobCount.
                return List.of("tpotag:chaos_golem");
            }

            @Override
            public String getStartTranslationKey() {
                return "raid.tpotag.obelisk.start";
            }

            @Override
            public String getStatusTranslationKey() {
                return "raid.tpotag.obelisk.status";
            }

            @Override
            public String getWinTranslationKey() {
                return "raid.tpotag.obelisk.win";
            }
        };

        // The result of RCManager's startRaid is returned unchanged.
        return RCManager.getInstance().startRaid(serverLevel, pos, request);
    }
}
