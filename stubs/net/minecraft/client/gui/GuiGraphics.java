// Stand-in for the host (Minecraft 1.20.1): draws nothing; keeps each call as a line of text.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    public final List<String> calls = new ArrayList<>();

    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        calls.add(String.format("fill %d %d %d %d %08x", x1, y1, x2, y2, color));
    }

    /**
     * Logs only texture, position and size; u, v, region and texture size are ignored, though the
     * real blit samples with them.
     */
    public void m_280411_(ResourceLocation texture, int x, int y, int width, int height, float u, float v,
                          int regionWidth, int regionHeight, int textureWidth, int textureHeight) {
        calls.add(String.format("blit %s %d %d %d %d", texture, x, y, width, height));
    }

    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height,
                          int textureWidth, int textureHeight) {
        calls.add(String.format("blit %s %d %d %d %d", texture, x, y, width, height));
    }

    public void m_280137_(Font font, String text, int centerX, int y, int color) {
        calls.add(String.format("text %s %d %d %08x", text, centerX, y, color));
    }
}
