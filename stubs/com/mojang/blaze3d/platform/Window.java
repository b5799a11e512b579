// Stand-in for the host (Minecraft 1.20.1): the GUI-scaled size, set by the host.
package com.mojang.blaze3d.platform;

public class Window {
    public int width = 480, height = 270;

    public int m_85445_() { return width; }
    public int m_85446_() { return height; }
}
