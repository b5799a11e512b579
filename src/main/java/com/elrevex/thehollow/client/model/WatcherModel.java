/*
 * Gives GeckoLib fixed geometry, texture and animation locations in the thehollow namespace; each
 * method ignores the animatable passed in, so every watcher shares the same three resources.
 */
package com.elrevex.thehollow.client.model;

import com.elrevex.thehollow.entity.custom.WatcherEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class WatcherModel extends GeoModel<WatcherEntity> {

    @Override
    public ResourceLocation getModelResource(WatcherEntity animatable) {
        return new ResourceLocation("thehollow", "geo/watcher.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(WatcherEntity animatable) {
        return new ResourceLocation("thehollow", "textures/entity/watcher.png");
    }

    @Override
    public ResourceLocation getAnimationResource(WatcherEntity animatable) {
        return new ResourceLocation("thehollow", "animations/watcher.animation.json");
    }
}
