// Stand-in for the host (Minecraft 1.20.1): keeps what the mob wants to look at.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;

public class LookControl {
    public Entity target;

    public void m_148051_(Entity target) { this.target = target; }
}
