// Stand-in for the host (Minecraft 1.20.1).
package net.minecraft.core;

/**
 * Compares by identity, unlike the real BlockPos, which is equal by coordinates.
 */
public class BlockPos {
    public final int x, y, z;

    public BlockPos(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public BlockPos m_121945_(Direction direction) { return m_7918_(direction.stepX, 0, direction.stepZ); }
    public BlockPos m_7918_(int dx, int dy, int dz) { return new BlockPos(x + dx, y + dy, z + dz); }
}
