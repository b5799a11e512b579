/*
 * Runs the ward end to end on a Host world. A right click protects the player and starts the
 * client countdown, and a near Watcher spares a protected player unless its roll is 0.12 or less.
 * It also checks the HUD countdown, that six uses break the item, and WardManager's wall-clock
 * expiry and sweep.
 */
package com.elrevex.thehollow;

import static org.junit.jupiter.api.Assertions.*;

import com.elrevex.thehollow.client.ward.WardClientState;
import com.elrevex.thehollow.entity.custom.WatcherEntity;
import com.elrevex.thehollow.entity.registry.ModEntities;
import com.elrevex.thehollow.item.ModItems;
import com.elrevex.thehollow.item.custom.WardManager;
import com.elrevex.thehollow.sound.ModSounds;
import host.Host;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

class WardTest {
    private static Host holdingWard() throws Exception {
        Host host = new Host();
        host.player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.HOLLOW_WARD.get()));
        return host;
    }

    @Test
    void usingTheWardProtectsAndWatcherSparesUnlessItRolls012OrLess() throws Exception {
        Host host = holdingWard();
        host.rightClick();
        assertTrue(WardManager.isProtected(host.player));

        WatcherEntity watcher = ModEntities.WATCHER.get().m_262496_(host.level, new BlockPos(0, 64, 3), MobSpawnType.EVENT);
        // Seeds.where picks a seed whose first java.util.Random nextFloat is above 0.12, relying
        // on f_19796_ giving the same float for that seed.
        watcher.f_19796_.setSeed(Seeds.where(r -> r.nextFloat() > 0.12f));
        // At 2.5 blocks the Watcher is within jumpscare range, yet the ward keeps it in the world
        // and silent.
        host.tick();
        assertFalse(watcher.isRemoved());
        assertFalse(host.level.playedSounds.contains(ModSounds.WATCHER_JUMPSCARE.get()));

        watcher.f_19796_.setSeed(Seeds.where(r -> r.nextFloat() <= 0.12f));
        host.tick();
        assertTrue(watcher.isRemoved());
        assertTrue(host.level.playedSounds.contains(ModSounds.WATCHER_JUMPSCARE.get()));
    }

    @Test
    void hudShowsIconBarAndSecondsAndCountsDown() throws Exception {
        Host host = holdingWard();
        host.rightClick();
        // The icon box 228..252 and the bar 217..263 are both centred on x 240, and the text shows
        // 900 / 20 = 45 seconds.
        assertEquals(List.of(
                "fill 228 197 252 221 55333300",
                "blit thehollow:textures/item/hollow_ward.png 231 200 18 18",
                "fill 217 222 263 225 66000000",
                "fill 217 222 263 225 ffaaffaa",
                "text 45 240 227 ffffff00"), host.frame().calls);

        for (int tick = 0; tick < 450; tick++) host.clientTick();
        List<String> calls = host.frame().calls;
        assertEquals("fill 217 222 240 225 ffaaffaa", calls.get(3)); // 450 of 900 ticks: 23 of 46 pixels
        assertEquals("text 23 240 227 ffffff00", calls.get(4)); // 22.5 seconds, rounded up

        // Another 449 ticks leave 1 of 900. 46 × 1 / 900 is under a pixel, so the green fill is
        // left out and the seconds text moves to index 3.
        for (int tick = 0; tick < 449; tick++) host.clientTick();
        calls = host.frame().calls;
        assertEquals(4, calls.size()); // one tick left: an empty bar, and 1 second
        assertEquals("text 1 240 227 ffffff00", calls.get(3));
        host.clientTick();
        assertTrue(host.frame().calls.isEmpty());
    }

    @Test
    void sixUsesBreakTheWard() throws Exception {
        Host host = holdingWard();
        ItemStack ward = host.player.m_21120_(InteractionHand.MAIN_HAND);
        for (int use = 1; use <= 5; use++) host.rightClick();
        assertFalse(ward.isEmpty());
        host.rightClick();
        assertTrue(ward.isEmpty());

        // One client tick takes the count from 900 to 899. The empty hand makes Host skip the
        // call, so nothing resets the count to 900.
        host.clientTick();
        host.rightClick(); // the seventh use has nothing to use: no new ward on the HUD
        assertEquals(899, WardClientState.getRemainingTicks());
    }

    @Test
    @SuppressWarnings("unchecked")
    void protectionEndsOnTimeAndTheSweepDropsIt() throws Exception {
        Host host = new Host();
        WardManager.protect(host.player, 900);
        WardManager.protect(host.player, 0); // a new use replaces the old expiry; this one has just ended
        assertFalse(WardManager.isProtected(host.player));

        WardManager.protect(host.player, 4);
        assertTrue(WardManager.isProtected(host.player));
        // Four ticks end within 300 ms, which fits 50 ms of wall-clock time per tick: 4 × 50 = 200
        // ms.
        Thread.sleep(300);
        assertFalse(WardManager.isProtected(host.player));

        // protect with 0 still stores an expired entry under the player's m_20148_() key, read
        // here through reflection on the private map.
        Field field = WardManager.class.getDeclaredField("PROTECTED_UNTIL");
        field.setAccessible(true);
        Map<?, ?> protectedUntil = (Map<?, ?>) field.get(null);
        WardManager.protect(host.player, 0);
        assertTrue(protectedUntil.containsKey(host.player.m_20148_()));
        while ((System.currentTimeMillis() / 5000L) % 2 != 0) Thread.sleep(50); // the sweep's window
        // This tick falls where System.currentTimeMillis() / 5000 is even, the window in which a
        // server tick sweeps expired entries.
        host.tick();
        assertFalse(protectedUntil.containsKey(host.player.m_20148_()));
    }
}
