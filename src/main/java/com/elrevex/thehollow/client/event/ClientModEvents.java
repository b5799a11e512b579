/*
 * On the client's mod bus, registers WatcherRenderer::new as the factory for the Watcher entity
 * type when Forge posts RegisterRenderers. ModEntities.WATCHER.get() needs that entity type to be
 * registered by then.
 */
package com.elrevex.thehollow.client.event;

import com.elrevex.thehollow.client.renderer.WatcherRenderer;
import com.elrevex.thehollow.entity.registry.ModEntities;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ClientModEvents {

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(ModEntities.WATCHER.get(), WatcherRenderer::new);
    }
}
