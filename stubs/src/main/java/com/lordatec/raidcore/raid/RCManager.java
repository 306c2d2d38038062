// Stand-in for RaidCore's RCManager: starts raids (surface mob spawns around a position) and tracks them until their mobs die.
package com.lordatec.raidcore.raid;

import com.lordatec.raidcore.api.IRaidRequest;
import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.registries.ForgeRegistries;

public class RCManager {
    private static final RCManager INSTANCE = new RCManager();
    private final List<Raid> raids = new ArrayList<>();

    private record Raid(ServerLevel level, BlockPos center, IRaidRequest request, List<Entity> mobs) {
        boolean covers(ServerLevel l, BlockPos p) {
            double dx = p.m_123341_() - center.m_123341_(), dz = p.m_123343_() - center.m_123343_(), r = request.getSpawnRadius();
            return l == level && dx * dx + dz * dz <= r * r;
        }

        void tell(String key) {
            for (Player p : level.players()) if (covers(level, p.m_20183_())) p.sendSystemMessage(Component.m_237115_(key));
        }
    }

    public static RCManager getInstance() { return INSTANCE; }

    public boolean startRaid(ServerLevel level, BlockPos pos, IRaidRequest request) {
        if (isRaidActiveAt(level, pos)) return false;
        int r = request.getSpawnRadius();
        Raid raid = new Raid(level, pos, request, new ArrayList<>());
        List<String> ids = request.getMobList();
        for (int i = 0; i < request.getTotalMobCount(); i++) {
            EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(ids.get(i % ids.size())));
            Entity mob = type == null ? null : type.m_20615_(level);
            if (mob == null) continue;
            int dx, dz;
            do { dx = level.getRandom().m_188503_(2 * r + 1) - r; dz = level.getRandom().m_188503_(2 * r + 1) - r; } while (dx * dx + dz * dz > r * r);
            BlockPos p = level.m_5452_(Heightmap.Types.MOTION_BLOCKING, pos.offset(dx, 0, dz));
            mob.m_7678_(p.m_123341_() + 0.5, p.m_123342_(), p.m_123343_() + 0.5, level.getRandom().m_188501_() * 360, 0);
            level.m_7967_(mob);
            raid.mobs.add(mob);
        }
        raids.add(raid);
        raid.tell(request.getStartTranslationKey());
        return true;
    }

    /** Also ends raids whose mobs are all gone, telling nearby players the win message. */
    public boolean isRaidActiveAt(ServerLevel level, BlockPos pos) {
        for (Raid raid : List.copyOf(raids))
            if (raid.mobs.stream().noneMatch(Entity::m_6084_)) {
                raids.remove(raid);
                raid.tell(raid.request.getWinTranslationKey());
            }
        return raids.stream().anyMatch(raid -> raid.covers(level, pos));
    }
}
