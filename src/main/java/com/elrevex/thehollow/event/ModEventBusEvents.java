/*
 * Hooks the Watcher entity type into two mod-bus events. Attribute creation stores the map built
 * from WatcherEntity.createAttributes(). Spawn placement makes natural Watcher spawns stand on the
 * ground, measured on the heightmap that ignores leaves, and pass
 * WatcherEntity.checkWatcherSpawnRules.
 */
package com.elrevex.thehollow.event;

import com.elrevex.thehollow.entity.custom.WatcherEntity;
import com.elrevex.thehollow.entity.registry.ModEntities;

import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModEventBusEvents {

    @SubscribeEvent
    public static void registerAttributes(EntityAttributeCreationEvent event) {
        event.put(ModEntities.WATCHER.get(), WatcherEntity.createAttributes().m_22265_());
    }

    @SubscribeEvent
    public static void registerSpawnPlacements(SpawnPlacementRegisterEvent event) {
        // REPLACE drops any placement already set for this type instead of combining it with this
        // one.
        event.register(
                ModEntities.WATCHER.get(),
                SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                WatcherEntity::checkWatcherSpawnRules,
                SpawnPlacementRegisterEvent.Operation.REPLACE
        );
    }
}
