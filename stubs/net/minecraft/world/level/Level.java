// Stand-in for the host (Minecraft 1.20.1): a level's entities, time, weather and played sounds.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

public abstract class Level {
    public final RandomSource f_46441_ = new RandomSource();
    public final List<Entity> entities = new ArrayList<>();
    public final List<SoundEvent> playedSounds = new ArrayList<>();
    public long dayTime;
    public boolean raining;

    public abstract boolean m_5776_();

    public Player m_45930_(Entity from, double distance) {
        Player nearest = null;
        // Squaring drops the sign, so a negative distance limits like a positive one; the real
        // method treats negative as unlimited.
        double best = distance * distance;
        for (Entity entity : entities) {
            if (!(entity instanceof Player player)) continue;
            double distanceSqr = from.m_20280_(player);
            if (distanceSqr < best) {
                best = distanceSqr;
                nearest = player;
            }
        }
        return nearest;
    }

    public List<Entity> m_6249_(Entity except, AABB box, Predicate<? super Entity> filter) {
        return entities.stream().filter(e -> e != except && e.m_20191_().intersects(box) && filter.test(e)).toList();
    }

    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        playedSounds.add(sound);
    }

    /**
     * A fixed tick window; the real check reads sky darkness, which rain also raises.
     */
    public boolean m_46462_() {
        long time = dayTime % 24000L;
        return time >= 13000L && time < 23000L;
    }

    public boolean m_46471_() { return raining; }
    public long m_46468_() { return dayTime; }
}
