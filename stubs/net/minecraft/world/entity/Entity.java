// Stand-in for the host (Minecraft 1.20.1): an entity's place, look and box. No physics.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private static final Direction[] BY_ROTATION = {Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST};
    private final Level level;
    private final UUID uuid = UUID.randomUUID();
    private final float width, height;
    public double x, y, z;
    public float yRot, xRot;
    public boolean f_19794_;
    public final RandomSource f_19796_ = new RandomSource();
    private boolean invulnerable, removed;

    protected Entity(EntityType<?> type, Level level) {
        this.level = level;
        // A null type falls back to 0.6 by 1.8, which Player relies on; the real Entity reads its
        // size from its type.
        this.width = type == null ? 0.6f : type.width;
        this.height = type == null ? 1.8f : type.height;
    }

    public Level m_9236_() { return level; }
    public UUID m_20148_() { return uuid; }
    public Vec3 m_20182_() { return new Vec3(x, y, z); }
    public BlockPos m_20183_() { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }

    public Vec3 m_20154_() {
        double yaw = Math.toRadians(yRot), pitch = Math.toRadians(xRot);
        return new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public float m_20270_(Entity other) { return (float) Math.sqrt(m_20280_(other)); }

    public double m_20280_(Entity other) {
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public AABB m_20191_() { return new AABB(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2); }
    public Direction m_6350_() { return BY_ROTATION[Math.floorMod(Math.round(yRot / 90f), 4)]; }
    public void m_146870_() { removed = true; level.entities.remove(this); }
    public boolean isRemoved() { return removed; }
    public void m_20331_(boolean invulnerable) { this.invulnerable = invulnerable; }
    public boolean isInvulnerable() { return invulnerable; }
    public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    /**
     * Does nothing, unlike the real tick, which runs the entity's base update.
     */
    public void m_8119_() {}
}
