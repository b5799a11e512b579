/*
 * Runs server-side tests of the Watcher with the player at z 0.5. They cover its attributes and
 * goals, turning toward the player with the stare sound, the close-range jumpscare and its
 * variant, and the natural spawn rule. They also cover the Watcher that may appear beside a
 * sleeping player, with Seeds pinning each roll.
 */
package com.elrevex.thehollow;

import static org.junit.jupiter.api.Assertions.*;

import com.elrevex.thehollow.client.jumpscare.JumpscareHandler;
import com.elrevex.thehollow.client.jumpscare.JumpscareVariant;
import com.elrevex.thehollow.entity.custom.WatcherEntity;
import com.elrevex.thehollow.entity.registry.ModEntities;
import com.elrevex.thehollow.item.custom.WardManager;
import com.elrevex.thehollow.sound.ModSounds;
import host.Host;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.player.Player;
import org.junit.jupiter.api.Test;

class WatcherTest {
    /**
     * Spawns through the entity type at (0, 64, z); with the player at z 0.5, z − 0.5 is the
     * distance straight ahead.
     */
    private static WatcherEntity spawn(Host host, int z) {
        return ModEntities.WATCHER.get().m_262496_(host.level, new BlockPos(0, 64, z), MobSpawnType.EVENT);
    }

    private static List<WatcherEntity> watchers(Host host) {
        return host.level.entities.stream().filter(WatcherEntity.class::isInstance).map(WatcherEntity.class::cast).toList();
    }

    @Test
    void watcherIsMadeWithItsAttributesAndGoals() throws Exception {
        WatcherEntity watcher = spawn(new Host(), 10);
        assertEquals(40.0, watcher.getAttributeValue(Attributes.f_22276_));
        assertEquals(0.25, watcher.getAttributeValue(Attributes.f_22279_));
        assertEquals(64.0, watcher.getAttributeValue(Attributes.f_22277_));
        assertEquals(8.0, watcher.getAttributeValue(Attributes.f_22281_));
        assertInstanceOf(MeleeAttackGoal.class, watcher.f_21345_.goals.get(2));
        assertEquals(Player.class, ((NearestAttackableTargetGoal<?>) watcher.f_21346_.goals.get(1)).targetType);
    }

    @Test
    void stareTurnsToTheLookerAndSoundsOncePer100Ticks() throws Exception {
        Host host = new Host();
        WatcherEntity watcher = spawn(host, 10);
        // Looking away, the player still becomes the Watcher's m_21563_() target after one tick,
        // but no stare sound plays.
        host.player.yRot = 180; // looking away
        host.tick();
        assertSame(host.player, watcher.m_21563_().target);
        assertTrue(host.level.playedSounds.isEmpty());

        host.player.yRot = 0; // looking straight at it
        // Facing it for 100 ticks gives exactly one stare sound, and the 101st tick gives a
        // second. At 9.5 blocks the Watcher stays rather than jumpscaring.
        for (int tick = 0; tick < 100; tick++) host.tick();
        assertEquals(List.of(ModSounds.WATCHER_STARE.get()), host.level.playedSounds);
        host.tick();
        assertEquals(2, host.level.playedSounds.size());
        assertFalse(watcher.isRemoved());
    }

    @Test
    void jumpscareWithinFourBlocksSendsEitherVariantAndRemovesTheWatcher() throws Exception {
        Host host = new Host();
        WatcherEntity first = spawn(host, 3);
        // A first float under 0.5 picks the horror head, and the second Watcher's roll of 0.5 or
        // more picks normal. At 2.5 blocks each jumpscares, plays the sound and removes itself.
        first.f_19796_.setSeed(Seeds.where(r -> r.nextFloat() < 0.5f));
        host.tick();
        assertTrue(first.isRemoved());
        assertTrue(host.level.playedSounds.contains(ModSounds.WATCHER_JUMPSCARE.get()));
        assertEquals(JumpscareVariant.HORROR_HEAD, JumpscareHandler.getActiveVariant());

        WatcherEntity second = spawn(host, 3);
        second.f_19796_.setSeed(Seeds.where(r -> r.nextFloat() >= 0.5f));
        host.tick();
        assertTrue(second.isRemoved());
        assertEquals(JumpscareVariant.NORMAL, JumpscareHandler.getActiveVariant());
        assertTrue(JumpscareHandler.active());
    }

    /**
     * Runs the placement check 4000 times at one spot with a RandomSource seeded 1, so each run
     * gives the same rate. It returns the fraction that passed.
     */
    private static double spawnRate(Host host, long dayTime, boolean raining) {
        host.level.dayTime = dayTime;
        host.level.raining = raining;
        RandomSource random = new RandomSource();
        random.setSeed(1);
        int passed = 0;
        for (int i = 0; i < 4000; i++) {
            if (SpawnPlacements.checkSpawnRules(ModEntities.WATCHER.get(), host.level, MobSpawnType.NATURAL, new BlockPos(0, 64, 0), random)) passed++;
        }
        return passed / 4000.0;
    }

    @Test
    void naturalSpawnsWaitForDay48000ThenFollowNightAndRain() throws Exception {
        Host host = new Host();
        // 37000 and 61000 both fall 13000 ticks into a 24000-tick day, so the first two checks
        // differ only in day count; 48000 falls at 0.
        assertEquals(0.0, spawnRate(host, 37000, true)); // a rainy night before day time 48000
        assertEquals(0.50, spawnRate(host, 61000, true), 0.03);
        assertEquals(0.35, spawnRate(host, 61000, false), 0.03);
        assertEquals(0.15, spawnRate(host, 48000, true), 0.03);
        assertEquals(0.05, spawnRate(host, 48000, false), 0.03);
        // The biome modifier file is only searched for three quoted strings, not parsed.
        String modifier = new String(getClass().getResourceAsStream("/data/thehollow/forge/biome_modifier/watcher_spawns.json").readAllBytes());
        for (String part : List.of("\"forge:add_spawns\"", "\"#minecraft:is_overworld\"", "\"thehollow:watcher\"")) {
            assertTrue(modifier.contains(part), part);
        }
    }

    @Test
    void bedsideWatcherOnOneSleepInFiveGoesWhenThePlayerGetsUp() throws Exception {
        Host host = new Host();
        // Pins f_46441_ so its first nextInt(5) is not 0, and no Watcher appears at the bedside.
        host.level.f_46441_.setSeed(Seeds.where(r -> r.nextInt(5) != 0));
        host.player.sleeping = true;
        host.tick();
        assertTrue(watchers(host).isEmpty());
        // Getting up for a tick ends that sleep, so the next time in bed rolls again.
        host.player.sleeping = false;
        host.tick();

        WardManager.protect(host.player, 900); // so that the watcher spares the sleeper
        host.level.f_46441_.setSeed(Seeds.where(r -> r.nextInt(5) == 0));
        host.player.sleeping = true;
        host.tick();
        // A roll of 0 places exactly one Watcher, with no AI and invulnerable.
        WatcherEntity watcher = watchers(host).get(0);
        assertTrue(watcher.isNoAi());
        assertTrue(watcher.isInvulnerable());
        assertEquals(1.0, watcher.m_20154_().m_82526_(host.player.m_20182_().m_82546_(watcher.m_20182_()).m_82541_()), 0.01);

        // The level roll would pass again, and the Watcher's roll above 0.12 keeps the ward
        // holding. Still, only the first Watcher is present: one per sleep.
        host.level.f_46441_.setSeed(Seeds.where(r -> r.nextInt(5) == 0));
        watcher.f_19796_.setSeed(Seeds.where(r -> r.nextFloat() > 0.12f));
        host.tick(); // a second tick in bed rolls no second watcher
        assertEquals(List.of(watcher), watchers(host));

        // Waking removes the bedside Watcher on the next tick.
        host.player.sleeping = false;
        host.tick();
        assertTrue(watcher.isRemoved());
        assertTrue(watchers(host).isEmpty());
    }
}
