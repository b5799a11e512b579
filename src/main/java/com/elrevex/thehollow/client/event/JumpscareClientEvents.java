/*
 * Advances the jumpscare and kissed timers in JumpscareHandler once per client tick.
 */
package com.elrevex.thehollow.client.event;

import com.elrevex.thehollow.client.jumpscare.JumpscareHandler;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class JumpscareClientEvents {

    @SubscribeEvent
    public static void clientTick(TickEvent.ClientTickEvent event) {

        // The tick event fires in both START and END phases, so this check keeps the timers from
        // counting down twice per tick.
        if (event.phase == TickEvent.Phase.END) {

            JumpscareHandler.tick();
        }
    }
}
