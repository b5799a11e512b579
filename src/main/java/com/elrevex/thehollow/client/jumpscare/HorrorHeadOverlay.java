package com.elrevex.thehollow.client.jumpscare;

import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.util.Optional;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * HORROR_HEAD jumpscare: a centered zoom-in image used instead of the
 * full-screen image for this variant.
 *
 * Kept entirely separate from
 * {@link com.elrevex.thehollow.client.event.JumpscareOverlay} (which owns
 * {@link JumpscareVariant#NORMAL}) so the two render paths can never mix: each
 * overlay listens on {@link RenderGuiEvent.Post}, reads the SAME active-state
 * flags out of {@link JumpscareHandler}, but only acts on its own variant.
 *
 * Animation: the image scales from a tiny speck in the center of the screen
 * up to slightly past full size ("jumping out of the screen"), and is sized
 * off the ACTUAL aspect ratio of the bundled
 * {@code textures/gui/horror_head.png} (read once via {@link #loadSize}), so
 * a taller-than-wide image is not forced square.
 */
@Mod.EventBusSubscriber(Dist.CLIENT)
public final class HorrorHeadOverlay {

    private static final ResourceLocation IMAGE =
            new ResourceLocation("thehollow", "textures/gui/horror_head.png");

    /** Ticks of {@link JumpscareHandler#JUMPSCARE_TOTAL} spent zooming in. */
    private static final int APPROACH_TICKS = 14;

    /** Smallest size (0..1 of full scale) — a visible-but-tiny speck. */
    private static final float MIN_SCALE = 0.08f;

    /** Peak size, slightly past full ("jumping out of the screen" overshoot). */
    private static final float MAX_SCALE = 1.15f;

    /**
     * Base draw size: fill this much of the screen height at full scale.
     * The width is then derived from the image's real aspect ratio so the
     * artwork is never stretched or squashed.
     */
    private static final float BASE_HEIGHT_FRACTION = 0.85f;

    private HorrorHeadOverlay() {}

    @SubscribeEvent
    public static void render(RenderGuiEvent.Post event) {
        if (!JumpscareHandler.active()) return;
        if (JumpscareHandler.getActiveVariant() != JumpscareVariant.HORROR_HEAD) return;

        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91073_ == null || mc.f_91074_ == null) return;

        int screenW = mc.m_91268_().m_85445_();
        int screenH = mc.m_91268_().m_85446_();

        // remaining counts DOWN from JUMPSCARE_TOTAL, so "progress" counts UP.
        int elapsed = JumpscareHandler.JUMPSCARE_TOTAL - JumpscareHandler.getRemainingTime();
        // Clamped so the zoom holds at MAX_SCALE for the remaining ticks. Those are 6 of the 20
        // ticks in JUMPSCARE_TOTAL.
        int approach = Math.min(elapsed, APPROACH_TICKS);
        float t = approach / (float) APPROACH_TICKS;     // 0 -> 1
        // Ease-out cubic: fast initial "pop" toward full size, gentle finish,
        // instead of a linear zoom that reads as flat.
        float eased = 1f - (float) Math.pow(1f - t, 3);
        // Examples: elapsed 0 gives scale 0.08. Elapsed 7 gives t = 0.5, eased = 0.875 and scale
        // about 1.016. Elapsed 14 or more gives 1.15.
        float scale = MIN_SCALE + (MAX_SCALE - MIN_SCALE) * eased;

        // Read the image's real pixel dimensions so aspect ratio is preserved.
        // Falls back to square if the file can't be read.
        int imgW = 256, imgH = 256;
        try {
            Optional<int[]> dim = imageSize(mc);
            if (dim.isPresent()) { imgW = dim.get()[0]; imgH = dim.get()[1]; }
        } catch (Exception ignored) { /* keep square fallback */ }

        // Guards against division by zero if a read reports zero height.
        float aspect = imgH <= 0 ? 1f : (float) imgW / imgH;
        float baseH = screenH * BASE_HEIGHT_FRACTION;
        // Fit by height; width follows aspect so a wide image isn't squished to a tall box.
        float drawH = baseH * scale;
        // Example: on a 270-high screen at full overshoot, drawH = 270 * 0.85 * 1.15 ≈ 264. A
        // 512x768 image then gets drawW ≈ 176.
        float drawW = drawH * aspect;

        // x and y go negative once the image is wider or taller than the screen. It stays centred
        // and the screen edges clip it.
        int x = (int) ((screenW - drawW) / 2f);
        int y = (int) ((screenH - drawH) / 2f);

        GuiGraphics gui = event.getGuiGraphics();
        // At least 1 pixel in each direction, so the tiny starting scale never passes a zero size.
        gui.m_280411_(IMAGE, x, y, Math.max(1, (int) drawW), Math.max(1, (int) drawH),
                0.0f, 0.0f, 256, 256, 256, 256);
    }

    // ============================================================
    // Intrinsic size detection (done once, cached forever)
    // ============================================================
    private static Optional<int[]> cachedSize = null;

    /**
     * null means "not read yet". An empty Optional is cached too, so a failed read is never
     * retried and the square fallback stays for the session.
     */
    private static Optional<int[]> imageSize(Minecraft mc) {
        if (cachedSize == null) {
            cachedSize = loadSize(mc);
        }
        return cachedSize;
    }

    private static Optional<int[]> loadSize(Minecraft mc) {
        Optional<Resource> res =
                mc.m_91098_().m_213713_(IMAGE);
        if (res.isEmpty()) return Optional.empty();
        try (InputStream in = res.get().m_215507_()) {
            BufferedImage img = ImageIO.read(in);
            // ImageIO.read returns null when no reader recognises the data. That case is treated
            // as unreadable.
            if (img != null) {
                return Optional.of(new int[]{ img.getWidth(), img.getHeight() });
            }
        } catch (Exception ignored) { /* fall through */ }
        return Optional.empty();
    }
}
