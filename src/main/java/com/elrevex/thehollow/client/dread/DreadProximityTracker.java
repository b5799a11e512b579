package com.elrevex.thehollow.client.dread;

import com.elrevex.thehollow.entity.custom.WatcherEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Computes a single normalized "dread" value in {@code [0, 1]} from how close
 * the nearest {@link WatcherEntity Watcher} is to the local player, smoothed
 * over a few ticks so it never pops or flickers.
 *
 * The value is computed purely on the client from the entities it already
 * knows about.
 *
 * <h3>Scan area</h3>
 * Candidates are found with a bounding-box scan whose radius is larger than
 * the effect's full range; the distance used for intensity is the exact
 * player-to-entity distance.
 */
@Mod.EventBusSubscriber(Dist.CLIENT)
public final class DreadProximityTracker {

    /** Beyond this distance the effect is fully off. */
    private static final double DREAD_RANGE = 32.0;

    /** How far we scan for a Watcher at all — larger than {@code DREAD_RANGE}
     *  so nothing inside the effect's range is missed. */
    private static final double SCAN_RADIUS = 40.0;

    /** Scan only every N ticks; everything between is interpolated toward the
     *  last result. */
    private static final int SCAN_INTERVAL = 4;

    /** Lerp rate for both proximity rise and fall — gentle changes, not
     *  instant flashes. */
    private static final float SMOOTHING = 0.12f;

    private static int scanTicks = 0;
    private static float intensity = 0f;
    private static float targetIntensity = 0f;

    private DreadProximityTracker() {}

    /** Smoothed dread in {@code [0, 1]} — 0 means "nothing close," 1 means a
     *  Watcher is as close as it gets. */
    public static float getIntensity() {
        return intensity;
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // The tick event fires for both phases. Acting only on END gives one update per client
        // tick.
        if (event.phase != TickEvent.Phase.END) return;
        recompute();
    }

    private static void recompute() {
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        if (player == null || mc.f_91073_ == null) {
            // No world / not logged into a game — nothing to feel dread at.
            intensity = 0f;
            // Zeroing both values means the next world starts from calm and does not fade down
            // from an old reading.
            targetIntensity = 0f;
            return;
        }

        scanTicks++;
        // The first scan happens SCAN_INTERVAL ticks after the counter starts. Until then the
        // target stays at its previous value.
        if (scanTicks >= SCAN_INTERVAL) {
            scanTicks = 0;
            targetIntensity = scanProximity(player);
        }

        // Lerp toward the target every tick (including on non-scan ticks) so
        // the rise/fall is smooth even though we only recompute the target
        // every SCAN_INTERVAL ticks.
        intensity += (targetIntensity - intensity) * SMOOTHING;
        // Each tick closes 12% of the remaining gap, so the value only approaches zero and never
        // reaches it. Example: rising from 0 toward 1 gives 0.12, then 0.2256. The snap lets the
        // value settle at exactly 0.
        if (intensity < 0.001f) intensity = 0f;
    }

    private static float scanProximity(Player player) {
        // The scan box is cubic, so its corners reach past SCAN_RADIUS. The exact distance check
        // below is what applies DREAD_RANGE.
        AABB box = player.m_20191_().m_82400_(SCAN_RADIUS);
        double bestSq = Double.MAX_VALUE;

        for (Entity entity : player.m_9236_().m_6249_(
                player, box, e -> e instanceof WatcherEntity)) {
            // Compares squared distances, so only the winner needs a square root.
            double distSq = player.m_20280_(entity);
            if (distSq < bestSq) bestSq = distSq;
        }

        if (bestSq == Double.MAX_VALUE) {
            return 0f; // Nothing in range of detection at all — the overlay is off.
        }

        double dist = Math.sqrt(bestSq);
        if (dist >= DREAD_RANGE) {
            // Sees one, but it's outside the range that matters — still off.
            return 0f;
        }

        // 0.0 at the edge of range, 1.0 at point blank, linear in between.
        return (float) (1.0 - (dist / DREAD_RANGE));
    }
}
