/*
 * A mob drawn by GeckoLib whose logic runs only when m_5776_ on its level is false. On each tick
 * it looks up a player with radius 25.0 and faces them. It plays a stare sound when that player's
 * view points almost straight at it, and once m_20270_ to the player is at most 4.0 it plays a
 * jumpscare sound, sends one of two jumpscare packets and removes itself with m_146870_. A ward
 * held by the player can only delay this, because the check is rolled again on every tick.
 */
package com.elrevex.thehollow.entity.custom;

import com.elrevex.thehollow.client.jumpscare.JumpscareVariant;
import com.elrevex.thehollow.item.custom.WardManager;
import com.elrevex.thehollow.network.ModNetwork;
import com.elrevex.thehollow.sound.ModSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animatable.instance.SingletonAnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;

public class WatcherEntity extends PathfinderMob implements GeoEntity {
    /**
     * GeoEntity needs one cache per entity; registerControllers adds no controllers.
     */
    private final AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);
    /**
     * Set to 100 after a stare sound and lowered by one before each check, so the sound repeats at
     * most every 100 ticks while the player keeps looking.
     */
    private int stareCooldown = 0;

    public WatcherEntity(EntityType<? extends PathfinderMob> entityType, Level level) {
        super(entityType, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return PathfinderMob.m_21552_()
                .m_22268_(Attributes.f_22276_, 40.0)
                .m_22268_(Attributes.f_22279_, 0.25)
                .m_22268_(Attributes.f_22277_, 64.0)
                .m_22268_(Attributes.f_22281_, 8.0);
    }

    @Override
    protected void m_8099_() {
        // MeleeAttackGoal is added at speed 0.35 and NearestAttackableTargetGoal for Player is
        // added to a separate selector.
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 0.35D, false));
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.m_9236_().m_5776_()) return;

        if (stareCooldown > 0) stareCooldown--;

        Player player = this.m_9236_().m_45930_(this, 25.0);
        if (player != null) {
            this.m_21563_().m_148051_(player);
            
            if (isPlayerLooking(player) && stareCooldown <= 0) {
                this.m_9236_().m_5594_(null, this.m_20183_(), ModSounds.WATCHER_STARE.get(), SoundSource.HOSTILE, 5.0F, 1.0F);
                stareCooldown = 100;
            }

            if (this.m_20270_(player) <= 4.0) {
                // The check runs again on every tick in range, and the watcher goes ahead only
                // when the roll is at most 0.12. With uniform rolls, a protected player lasts 20
                // ticks with a chance of only about 0.88^20, or 8%.
                if (WardManager.isProtected(player) && this.f_19796_.m_188501_() > 0.12F) {
                    return;
                }
                this.m_20331_(true);
                this.f_19794_ = true;
                triggerJumpscare(player);
            }
        }
    }

    /**
     * A dot above 0.95 for unit vectors means less than about 18 degrees between the player's view
     * and the line to the watcher.
     */
    private boolean isPlayerLooking(Player player) {
        Vec3 look = player.m_20154_();
        Vec3 direction = this.m_20182_().m_82546_(player.m_20182_()).m_82541_();
        double dot = look.m_82526_(direction);
        return dot > 0.95;
    }

    private void triggerJumpscare(Player player) {
        this.m_9236_().m_5594_(null, this.m_20183_(), ModSounds.WATCHER_JUMPSCARE.get(), SoundSource.HOSTILE, 5.0F, 1.0F);
        // Only a ServerPlayer gets a packet, but the sound and the removal happen for any player.
        if (player instanceof ServerPlayer serverPlayer) {
            // 50% chance for horror head variant
            boolean horrorHead = this.f_19796_.m_188501_() < 0.5F;
            if (horrorHead) {
                ModNetwork.sendVariantJumpscare(
                        serverPlayer, JumpscareVariant.HORROR_HEAD.getId());
            } else {
                ModNetwork.sendJumpscare(serverPlayer);
            }
        }
        this.m_146870_();
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {}

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    /**
     * Returns false while m_46468_ is below 48000. Otherwise it accepts with chance 0.5 for night
     * with rain, 0.35 for night, 0.15 for rain and 0.05 otherwise. The combined case is tested
     * first so that the single cases cannot take it.
     */
    public static boolean checkWatcherSpawnRules(EntityType<WatcherEntity> entity, ServerLevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        boolean night = level.m_6018_().m_46462_();
        boolean rain = level.m_6018_().m_46471_();
        
        if (level.m_6018_().m_46468_() < 48000L) return false;

        if (night && rain) return random.m_188501_() < 0.5f;
        if (night) return random.m_188501_() < 0.35f;
        if (rain) return random.m_188501_() < 0.15f;
        return random.m_188501_() < 0.05f; 
    }
}
