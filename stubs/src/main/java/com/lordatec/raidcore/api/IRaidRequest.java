// Stand-in for RaidCore's IRaidRequest: what another mod asks a raid to be.
package com.lordatec.raidcore.api;

import java.util.List;

public interface IRaidRequest {
    String getRaidTypeId();
    int getTotalMobCount();
    int getSpawnRadius();
    List<String> getMobList();
    String getStartTranslationKey();
    String getStatusTranslationKey();
    String getWinTranslationKey();
}
