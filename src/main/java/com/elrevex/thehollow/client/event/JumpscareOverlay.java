/*
 * Draws the NORMAL jumpscare face over the whole HUD for as long as JumpscareHandler reports a
 * jumpscare active. The HORROR_HEAD variant is drawn by a separate overlay.
 */
package com.elrevex.thehollow.client.event;

import com.elrevex.thehollow.client.jumpscare.JumpscareHandler;
import com.elrevex.thehollow.client.jumpscare.JumpscareVariant;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class JumpscareOverlay {

    /**
     * The blit call below assumes this texture is 256x256.
     */
    private static final ResourceLocation IMAGE =
            new ResourceLocation("thehollow", "textures/gui/jumpscare.png");

    @SubscribeEvent
    public static void render(RenderGuiEvent.Post event) {

        // active() is true for the 20 ticks after JumpscareHandler.start().
        if (!JumpscareHandler.active()) return;

        // HORROR_HEAD jumpscares are handled entirely by HorrorHeadOverlay.
        // This listener only owns the FULL-SCREEN NORMAL face.
        if (JumpscareHandler.getActiveVariant() != JumpscareVariant.NORMAL) return;

        Minecraft mc = Minecraft.m_91087_();
        GuiGraphics gui = event.getGuiGraphics();

        int width = mc.m_91268_().m_85445_();
        int height = mc.m_91268_().m_85446_();

        // Maps the full 256x256 texture, from UV (0, 0), onto a screen-sized rectangle, so the
        // image stretches to the window's aspect ratio.
        gui.m_280411_(
                IMAGE,
                0,
                0,
                width,
                height,
                0.0f,
                0.0f,
                256,
                256,
                256,
                256
        );
    }
}
