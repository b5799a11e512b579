// Stand-in for the host (Minecraft 1.20.1): renders nothing.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
    public float f_114477_;

    protected EntityRenderer(EntityRendererProvider.Context context) {}
}
