package com.elrevex.thehollow.item.custom;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class WardManager {

    /**
     * Maps a player UUID to the wall-clock time in ms when that player's protection ends.
     */
    private static final Map<UUID, Long> PROTECTED_UNTIL = new HashMap<>();

    private WardManager() {
        // util class
    }

    /**
     * Grants horror immunity (ward protection) to a player for a duration.
     */
    public static void protect(Player player, int ticks) {
        // Counts 50 ms per tick, so 100 ticks gives now + 5000 ms. It uses wall-clock time, so a
        // lagging server does not stretch the ward. A new call replaces any earlier expiry, even a
        // later one.
        long until = System.currentTimeMillis() + ticks * 50L;
        PROTECTED_UNTIL.put(player.m_20148_(), until);
    }

    // =============================
    // PUBLIC API
    // =============================

    /**
     * Returns true if the player is currently protected by a Hollow Ward.
     */
    public static boolean isProtected(Player player) {
        if (player == null) return false;

        Long until = PROTECTED_UNTIL.get(player.m_20148_());
        if (until == null) return false;

        // At exactly the expiry time the player is no longer protected. The stale entry is dropped
        // here as well.
        if (until <= System.currentTimeMillis()) {
            PROTECTED_UNTIL.remove(player.m_20148_());
            return false;
        }

        return true;
    }

    // =============================
    // CLEANUP (SERVER TICK)
    // =============================

    /**
     * Removes expired protections. Only runs during alternating
     * 5-second windows of wall-clock time.
     */
    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        // Sweeps only while the epoch-seconds window count is even, e.g. 0–4999 ms of each 10 s.
        // Entries missed here are still dropped by isProtected.
        if ((System.currentTimeMillis() / 5000L) % 2 != 0) return;

        long now = System.currentTimeMillis();
        PROTECTED_UNTIL.entrySet().removeIf(e -> e.getValue() <= now);
    }
}
