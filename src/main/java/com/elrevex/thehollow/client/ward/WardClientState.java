package com.elrevex.thehollow.client.ward;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The client's copy of the ward's remaining time, set by WardActivePacket and read by WardOverlay.
 */
@Mod.EventBusSubscriber(Dist.CLIENT)
public final class WardClientState {

    private static int remainingTicks = 0;

    private WardClientState() {
    }

    public static void setRemainingTicks(int ticks) {
        remainingTicks = ticks;
    }

    public static int getRemainingTicks() {
        return remainingTicks;
    }

    public static boolean isActive() {
        return remainingTicks > 0;
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // END only, so the count drops by one per client tick.
        if (event.phase == TickEvent.Phase.END && remainingTicks > 0) {
            remainingTicks--;
        }
    }
}
