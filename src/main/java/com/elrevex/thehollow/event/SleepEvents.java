/*
 * On each server player tick, the first tick on which m_5803_ is true has a one-in-five chance to
 * spawn a watcher at an offset from the player. When m_5803_ turns false, that watcher is
 * discarded. SLEEPING limits this to one roll per stretch, and WATCHERS maps each player UUID to
 * the UUID of their watcher.
 */
package com.elrevex.thehollow.event;

import com.elrevex.thehollow.entity.custom.WatcherEntity;
import com.elrevex.thehollow.entity.registry.ModEntities;

import java.util.HashMap;
import java.util.HashSet;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class SleepEvents {
    private static final HashMap<UUID, UUID> WATCHERS = new HashMap<>();
    private static final HashSet<UUID> SLEEPING = new HashSet<>();

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (!(event.player instanceof ServerPlayer player)) return;
        // Handling only the END phase processes each player once per tick.
        if (event.phase != TickEvent.Phase.END) return;
        ServerLevel level = player.m_284548_();
        UUID playerID = player.m_20148_();

        if (player.m_5803_()) {
            if (SLEEPING.contains(playerID)) return;
            SLEEPING.add(playerID);

            // The player stays in SLEEPING even when the roll fails, so the roll is not retried
            // during that stretch.
            if (level.f_46441_.m_188503_(5) != 0) return;

            BlockPos pos = player.m_20183_().m_121945_(player.m_6350_()).m_7918_(0, 0, 2);
            WatcherEntity watcher = ModEntities.WATCHER.get().m_262496_(level, pos, MobSpawnType.EVENT);
            if (watcher != null) {
                watcher.m_21557_(true);
                watcher.m_20331_(true);
                watcher.m_21391_(player, 360, 360);
                WATCHERS.put(playerID, watcher.m_20148_());
            }
        } else {
            SLEEPING.remove(playerID);
            // The lookup searches only the player's current level. If it returns null, nothing is
            // removed, but the map entry is still cleared.
            UUID watcherID = WATCHERS.remove(playerID);
            if (watcherID != null) {
                Entity e = level.m_8791_(watcherID);
                if (e != null) e.m_146870_();
            }
        }
    }
}
