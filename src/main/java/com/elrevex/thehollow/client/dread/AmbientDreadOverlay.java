package com.elrevex.thehollow.client.dread;

import com.elrevex.thehollow.client.jumpscare.JumpscareHandler;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * {@link DreadProximityTracker Dread} visual effect: a darkened vignette
 * around the screen edges that scales with how close the nearest Watcher is.
 *
 * Rendered on {@link RenderGuiEvent.Post} so it layers above the HUD.
 *
 * <h3>Why this suppresses to nothing during a jumpscare</h3>
 * While a jumpscare or the effect that follows it is live, the other overlays
 * own the screen, so this renderer returns immediately.
 */
@Mod.EventBusSubscriber(Dist.CLIENT)
public final class AmbientDreadOverlay {

    /** Edge-vignette peak darkness, at full proximity. Kept translucent so the
     *  player can still see to move toward/around the things in the dark. */
    private static final float MAX_EDGE_ALPHA = 0.55f;
    /** How far in from the edges the dark reaches, as a fraction of the short
     *  screen axis. */
    private static final float COVERAGE = 0.28f;
    /** Resolution of the gradient bands (smaller = smoother but more fillRects). */
    private static final int H_STEPS = 8;

    private AmbientDreadOverlay() {}

    @SubscribeEvent
    public static void render(RenderGuiEvent.Post event) {
        // Either jumpscare phase suppresses the vignette, including the 100-tick effect that
        // follows the jumpscare, so the two never stack.
        if (JumpscareHandler.active() || JumpscareHandler.kissedActive()) return;

        float intensity = DreadProximityTracker.getIntensity();
        // Matches the tracker's snap-to-zero threshold, so the vignette stops drawing once the
        // smoothed value has settled.
        if (intensity <= 0.001f) return;

        Minecraft mc = Minecraft.m_91087_();
        // With no world loaded there is nothing to feel dread about.
        if (mc.f_91073_ == null) return;

        GuiGraphics gui = event.getGuiGraphics();
        int width = mc.m_91268_().m_85445_();
        int height = mc.m_91268_().m_85446_();

        // Example: a 480x270 screen gives ring = (int)(270 * 0.28) = 75, and full intensity gives
        // maxAlpha = (int)(0.55 * 255) = 140.
        int ring = (int) (Math.min(width, height) * COVERAGE);
        int maxAlpha = (int) (MAX_EDGE_ALPHA * intensity * 255f);
        // A very low intensity can round maxAlpha down to 0, which would give fully transparent
        // bands.
        if (maxAlpha <= 0) return;

        drawEdges(gui, width, height, ring, maxAlpha);
    }

    /**
     * Paints black bands that darken toward each screen edge: darkest at the
     * very border, fading out at depth {@code ring}. Each band is
     * {@code H_STEPS} pixels thick with a constant alpha.
     */
    private static void drawEdges(GuiGraphics gui, int width, int height, int ring, int maxAlpha) {
        // Top band: opaque at y=0 -> transparent at y=ring.
        // Horizontal bands first (cover full width; corners belong to them).
        for (int i = 0; i < ring; i += H_STEPS) {
            // Linear falloff in integer math. With ring 75 and maxAlpha 140: i=0 gives 140, and
            // i=72 gives 140*3/75 = 5.
            int alpha = maxAlpha * (ring - i) / ring;
            if (alpha <= 0) continue;
            int color = alpha << 24; // RGB = 0, so it's pure black
            // The last band is clipped so it ends exactly at ring. With ring 75 it is 3 pixels
            // thick.
            int bandH = Math.min(H_STEPS, ring - i);
            // Top slice
            gui.m_280509_(0, i, width, i + bandH, color);
            // Bottom slice (mirrored — same alpha falloff measured from that edge)
            gui.m_280509_(0, height - i - bandH, width, height - i, color);
        }
        // Vertical bands fill the side strips only (between the horizontal bands)
        // so the corners aren't double-painted.
        for (int i = 0; i < ring; i += H_STEPS) {
            int alpha = maxAlpha * (ring - i) / ring;
            if (alpha <= 0) continue;
            int color = alpha << 24;
            int bandW = Math.min(H_STEPS, ring - i);
            // The side strips start and end at ring, where the horizontal bands stop, so corner
            // pixels are painted only once.
            int yStart = ring, yEnd = height - ring;
            gui.m_280509_(i, yStart, i + bandW, yEnd, color);
            gui.m_280509_(width - i - bandW, yStart, width - i, yEnd, color);
        }
    }
}
