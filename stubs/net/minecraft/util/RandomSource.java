// Stand-in for the host (Minecraft 1.20.1): backed by java.util.Random, seedable by the host and tests.
package net.minecraft.util;

import java.util.Random;

public class RandomSource {
    private final Random random = new Random();

    public float m_188501_() { return random.nextFloat(); }
    public int m_188503_(int bound) { return random.nextInt(bound); }
    public void setSeed(long seed) { random.setSeed(seed); }
}
