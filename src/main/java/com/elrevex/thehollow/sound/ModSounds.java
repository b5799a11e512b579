/*
 * Registers two sound events under the "thehollow" namespace through a deferred register. Each
 * registry name matches the location handed to the factory, for example "watcher_stare" for both,
 * and register must attach the register to the event bus.
 */
package com.elrevex.thehollow.sound;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {

    public static final DeferredRegister<SoundEvent> SOUND_EVENTS =
            DeferredRegister.create(Registries.f_256840_, "thehollow");

    /**
     * The supplier runs only during registration, so get() must not be called before then.
     */
    public static final RegistryObject<SoundEvent> WATCHER_STARE =
            SOUND_EVENTS.register("watcher_stare",
                    () -> SoundEvent.m_262824_(
                            new ResourceLocation("thehollow", "watcher_stare")
                    ));

    public static final RegistryObject<SoundEvent> WATCHER_JUMPSCARE =
            SOUND_EVENTS.register("watcher_jumpscare",
                    () -> SoundEvent.m_262824_(
                            new ResourceLocation("thehollow", "watcher_jumpscare")
                    ));

    public static void register(IEventBus eventBus) {
        SOUND_EVENTS.register(eventBus);
    }
}
