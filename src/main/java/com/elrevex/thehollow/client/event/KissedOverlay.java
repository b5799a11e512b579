/*
 * Once a jumpscare's timer runs out, JumpscareHandler starts a 100-tick kissed effect. While it
 * lasts, this fills the screen each frame with a translucent red or blue, picked at random, so the
 * tint flickers.
 */
package com.elrevex.thehollow.client.event;

import com.elrevex.thehollow.client.jumpscare.JumpscareHandler;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class KissedOverlay {

    @SubscribeEvent
    public static void render(RenderGuiEvent.Post event) {

        if (!JumpscareHandler.kissedActive()) return;

        Minecraft mc = Minecraft.m_91087_();

        // The world's random source picks the colour below, so nothing is drawn without a world.
        if (mc.f_91073_ == null) return;

        GuiGraphics gui = event.getGuiGraphics();

        int width = mc.m_91268_().m_85445_();
        int height = mc.m_91268_().m_85446_();

        // A float in [0, 1). Values above 0.5 give red and the rest give blue, so each colour
        // shows about half the time.
        float flicker =
                mc.f_91073_.f_46441_.m_188501_();

        if (flicker > 0.5f) {

            // An alpha byte of 0x55 (85 of 255) makes the fill about one third opaque.
            gui.m_280509_(
                    0,
                    0,
                    width,
                    height,
                    0x55FF0000 // red
            );

        } else {

            gui.m_280509_(
                    0,
                    0,
                    width,
                    height,
                    0x550000FF // blue
            );
        }
    }
}
