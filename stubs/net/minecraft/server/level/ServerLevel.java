// Stand-in for the host (Minecraft 1.20.1): the single-player world's level.
package net.minecraft.server.level;

import java.util.UUID;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class ServerLevel extends Level implements ServerLevelAccessor {
    @Override
    public boolean m_5776_() { return false; }

    @Override
    public ServerLevel m_6018_() { return this; }

    public Entity m_8791_(UUID uuid) {
        return entities.stream().filter(e -> e.m_20148_().equals(uuid)).findFirst().orElse(null);
    }
}
