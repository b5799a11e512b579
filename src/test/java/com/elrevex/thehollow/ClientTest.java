/*
 * Drives a Host world by sending jumpscare packets and ticking the client, then reads back each
 * frame's draw calls and camera angles on a 480x270 GUI. It covers the normal shake-then-flicker,
 * the growing horror head, the dread that darkens the edges near a Watcher, and the Watcher's
 * renderer and asset files.
 */
package com.elrevex.thehollow;

import static org.junit.jupiter.api.Assertions.*;

import com.elrevex.thehollow.client.dread.DreadProximityTracker;
import com.elrevex.thehollow.client.jumpscare.JumpscareHandler;
import com.elrevex.thehollow.client.model.WatcherModel;
import com.elrevex.thehollow.client.renderer.WatcherRenderer;
import com.elrevex.thehollow.entity.custom.WatcherEntity;
import com.elrevex.thehollow.entity.registry.ModEntities;
import com.elrevex.thehollow.network.ModNetwork;
import host.Host;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.MobSpawnType;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ClientTest {
    private static final String JUMPSCARE = "blit thehollow:textures/gui/jumpscare.png 0 0 480 270";
    private static final String FLICKER = "fill 0 0 480 270 (55ff0000|550000ff)";
    private Host host;

    @BeforeEach
    void quietClient() throws Exception {
        host = new Host();
        // Every test starts with 300 client ticks on a new Host, which gives countdowns left in
        // static client state by earlier tests that long to run out.
        for (int tick = 0; tick < 300; tick++) host.clientTick();
    }

    private void clientTicks(int count) {
        for (int tick = 0; tick < count; tick++) host.clientTick();
    }

    @Test
    void normalJumpscareShakesForTwentyTicksThenFlickersWithoutShake() throws Exception {
        ModNetwork.sendJumpscare(host.player);
        float maxShake = 0;
        for (int tick = 0; tick < 20; tick++) {
            assertEquals(List.of(JUMPSCARE), host.frame().calls);
            assertTrue(Math.abs(host.camera.getYaw()) <= 4 && Math.abs(host.camera.getPitch()) <= 4);
            maxShake = Math.max(maxShake, Math.abs(host.camera.getYaw()));
            host.clientTick();
        }
        // Some frame must turn the yaw, so a shake stuck at zero fails even though it stays within
        // the 4 degree bound.
        assertTrue(maxShake > 0);
        int flickerTicks = 0;
        // Counts frames until the handler reports inactive: exactly 99 flicker ticks follow the 20
        // shaking ones, and the camera stays at 0 throughout.
        while (JumpscareHandler.kissedActive()) {
            List<String> calls = host.frame().calls;
            assertTrue(calls.size() == 1 && calls.get(0).matches(FLICKER), calls.toString());
            assertEquals(0f, host.camera.getYaw());
            assertEquals(0f, host.camera.getPitch());
            host.clientTick();
            flickerTicks++;
        }
        assertEquals(99, flickerTicks);
        assertTrue(host.frame().calls.isEmpty());
    }

    @Test
    void horrorHeadGrowsCentredAtTheImagesAspectAndUnknownVariantIsNormal() throws Exception {
        // Variant 1 is the horror head. Its first corner, 233,125, comes from halving the space
        // left before the sizes are cut to whole pixels: (480 − 12.24) / 2 = 233.88 and (270 −
        // 18.36) / 2 = 125.82.
        ModNetwork.sendVariantJumpscare(host.player, 1);
        // 0.85 * 270 * 0.08 high and 2/3 of that wide (the image is 128x192), centred on 480x270.
        assertEquals(List.of("blit thehollow:textures/gui/horror_head.png 233 125 12 18"), host.frame().calls);
        // Fourteen ticks later the head is 263 high and 175 wide, still about 2/3, and still
        // centred: (480 − 175) / 2 = 152.5, cut to 152.
        clientTicks(14);
        assertEquals(List.of("blit thehollow:textures/gui/horror_head.png 152 3 175 263"), host.frame().calls);

        ModNetwork.sendVariantJumpscare(host.player, 7);
        assertEquals(List.of(JUMPSCARE), host.frame().calls);
    }

    @Test
    void dreadRisesWithANearWatcherSettlesToZeroBeyond32AndYieldsToJumpscare() throws Exception {
        // The Watcher stands 15.5 blocks ahead of the player at z 0.5. Dread builds over several
        // ticks rather than at once.
        WatcherEntity watcher = ModEntities.WATCHER.get().m_262496_(host.level, new BlockPos(0, 64, 16), MobSpawnType.EVENT);
        clientTicks(8);
        assertTrue(DreadProximityTracker.getIntensity() > 0 && DreadProximityTracker.getIntensity() < 0.5f);
        clientTicks(200);
        assertEquals(0.5f, DreadProximityTracker.getIntensity(), 0.001f);
        List<String> calls = host.frame().calls;
        // 0.55 × 0.5 × 255 = 70.1, which is 0x46 in the alpha byte.
        assertEquals("fill 0 0 480 8 46000000", calls.get(0)); // 0.55 * 0.5 of full black at the top edge
        assertTrue(calls.stream().allMatch(call -> call.matches("fill .* [0-9a-f]{2}000000")));

        // A running jumpscare takes the whole frame, so no dread fills are drawn.
        ModNetwork.sendJumpscare(host.player);
        assertEquals(List.of(JUMPSCARE), host.frame().calls);
        clientTicks(20);
        calls = host.frame().calls;
        assertTrue(calls.size() == 1 && calls.get(0).matches(FLICKER), calls.toString());

        // At 40 blocks the Watcher is past 32, so dread returns to exactly 0; with the jumpscare
        // also over, the frame is empty.
        watcher.setPos(0.5, 64, 40.5);
        clientTicks(200);
        assertEquals(0f, DreadProximityTracker.getIntensity());
        assertTrue(host.frame().calls.isEmpty());
    }

    @Test
    void watcherHasItsRendererModelAndResources() throws Exception {
        WatcherRenderer renderer = (WatcherRenderer) Host.RENDERERS.get(ModEntities.WATCHER.get());
        assertEquals(0.4f, renderer.f_114477_);
        WatcherModel model = (WatcherModel) renderer.getGeoModel();
        List<ResourceLocation> resources = List.of(model.getModelResource(null), model.getTextureResource(null),
                model.getAnimationResource(null), new ResourceLocation("thehollow", "textures/gui/jumpscare.png"),
                new ResourceLocation("thehollow", "textures/gui/horror_head.png"),
                new ResourceLocation("thehollow", "textures/item/hollow_ward.png"));
        for (ResourceLocation resource : resources) {
            assertTrue(host.client.m_91098_().m_213713_(resource).isPresent(), resource.toString());
        }
    }
}
