/*
 * Draws a HUD element after the GUI renders, but only while WardClientState reports an active
 * ward. It shows the ward icon on a tinted backdrop near the bottom centre, a bar scaled by the
 * remaining ticks, and the remaining seconds below it. Every value is read fresh from
 * WardClientState and HollowWardItem.DURATION_TICKS on each call, and nothing is stored here.
 */
package com.elrevex.thehollow.client.ward;

import com.elrevex.thehollow.item.custom.HollowWardItem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(value = Dist.CLIENT)
public final class WardOverlay {
    private static final ResourceLocation WARD_TEXTURE =
            new ResourceLocation("thehollow", "textures/item/hollow_ward.png");

    private static final int ICON_SIZE = 18;
    private static final int BAR_WIDTH = 46;
    private static final int BAR_HEIGHT = 3;

    private WardOverlay() {
    }

    @SubscribeEvent
    public static void render(RenderGuiEvent.Post event) {
        if (!WardClientState.isActive()) {
            return;
        }
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91073_ == null || mc.f_91074_ == null) {
            return;
        }

        int remaining = WardClientState.getRemainingTicks();
        int width = mc.m_91268_().m_85445_();
        int height = mc.m_91268_().m_85446_();
        GuiGraphics gui = event.getGuiGraphics();

        // The icon is centred and sits 70 pixels above the bottom edge; a 320 by 240 area gives
        // iconX 151 and iconY 170.
        int centerX = width / 2;
        int iconX = centerX - (ICON_SIZE / 2);
        int iconY = height - 70;


        gui.m_280509_(iconX - 3, iconY - 3, iconX + ICON_SIZE + 3, iconY + ICON_SIZE + 3, 0x55333300);

        gui.m_280163_(WARD_TEXTURE, iconX, iconY, 0, 0, ICON_SIZE, ICON_SIZE, 16, 16);


        // Dividing by a float keeps small fractions from becoming 0 before the cast; with half the
        // duration left, fill is 46 * 0.5 = 23.
        int barX = centerX - (BAR_WIDTH / 2);
        int barY = iconY + ICON_SIZE + 4;
        // A whole ward's 900 ticks fill the whole bar
        int fill = (int) (BAR_WIDTH * remaining / (float) HollowWardItem.DURATION_TICKS);

        gui.m_280509_(barX, barY, barX + BAR_WIDTH, barY + BAR_HEIGHT, 0x66000000);
        if (fill > 0) {
            gui.m_280509_(barX, barY, barX + fill, barY + BAR_HEIGHT, 0xFFAAFFAA);
        }


        // Ticks are rounded up to whole seconds at 20 per second, so 1 to 20 ticks show 1, 21
        // shows 2, and 0 shows 0.
        int seconds = (remaining + 19) / 20;
        String text = String.valueOf(seconds);

        gui.m_280137_(mc.f_91062_, text, centerX, barY + BAR_HEIGHT + 2, 0xFFFFFF00);
    }
}
