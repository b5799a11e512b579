/*
 * Mod entry point: the constructor runs once when the mod loads, calls GeckoLib.initialize()
 * first, passes the mod event bus to the entity, sound and item registries, then sets up
 * networking and logs a line.
 */
package com.elrevex.thehollow;

import com.mojang.logging.LogUtils;
import com.elrevex.thehollow.entity.registry.ModEntities;
import com.elrevex.thehollow.item.ModItems;
import com.elrevex.thehollow.network.ModNetwork;
import com.elrevex.thehollow.sound.ModSounds;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

import software.bernie.geckolib.GeckoLib;

@Mod("thehollow")
public class TheHollow {

    public static final String MOD_ID = "thehollow";
    public static final Logger LOGGER = LogUtils.getLogger();

    public TheHollow() {

        // Called before any of the registry calls below.
        GeckoLib.initialize();

        // Register entities
        ModEntities.register(
                FMLJavaModLoadingContext.get().getModEventBus()
        );

        // Register sounds
        ModSounds.register(
                FMLJavaModLoadingContext.get().getModEventBus()
        );

        // Register items
        ModItems.register(
                FMLJavaModLoadingContext.get().getModEventBus()
        );

        // Register networking
        ModNetwork.register();

        LOGGER.info("The Hollow loaded successfully.");
    }
}
