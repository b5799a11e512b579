// Stand-in for the host (Minecraft 1.20.1): only a type here; entries live in the host's RegisterEvent.
package net.minecraft.core;

public interface Registry<T> {}
