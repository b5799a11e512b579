/*
 * Registers the watcher entity type under thehollow:watcher as a MONSTER built from
 * WatcherEntity::new. register must be given the mod event bus before WATCHER.get() can return the
 * type.
 */
package com.elrevex.thehollow.entity.registry;

import com.elrevex.thehollow.entity.custom.WatcherEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntities {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "thehollow");

    public static final RegistryObject<EntityType<WatcherEntity>> WATCHER = ENTITY_TYPES.register("watcher",
            () -> EntityType.Builder.<WatcherEntity>m_20704_(WatcherEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.8f, 2.9f)
                    .m_20712_("thehollow:watcher"));

    public static void register(IEventBus eventBus) {
        ENTITY_TYPES.register(eventBus);
    }
}
