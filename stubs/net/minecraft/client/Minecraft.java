// Stand-in for the host (Minecraft 1.20.1): the client, its level, player, window and resources.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import net.minecraft.client.gui.Font;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.level.Level;

public class Minecraft {
    /**
     * Created when the class loads, whereas the real client sets its instance when it starts up.
     */
    private static final Minecraft INSTANCE = new Minecraft();
    public Level f_91073_;
    public LocalPlayer f_91074_;
    public final Font f_91062_ = new Font();
    private final Window window = new Window();
    private final ResourceManager resourceManager = new ResourceManager();

    public static Minecraft m_91087_() { return INSTANCE; }
    public Window m_91268_() { return window; }
    public ResourceManager m_91098_() { return resourceManager; }
}
