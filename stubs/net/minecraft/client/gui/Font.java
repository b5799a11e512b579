// Stand-in for the host (Minecraft 1.20.1): the font that drawCenteredString takes.
package net.minecraft.client.gui;

public class Font {
}
