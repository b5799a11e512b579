/*
 * Draws watcher entities through GeckoLib with a new WatcherModel for each renderer, and sets the
 * inherited field f_114477_ to 0.4 at construction.
 */
package com.elrevex.thehollow.client.renderer;

import com.elrevex.thehollow.client.model.WatcherModel;
import com.elrevex.thehollow.entity.custom.WatcherEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class WatcherRenderer extends GeoEntityRenderer<WatcherEntity> {

    public WatcherRenderer(EntityRendererProvider.Context context) {
        super(context, new WatcherModel());
        this.f_114477_ = 0.4f;
    }
}
