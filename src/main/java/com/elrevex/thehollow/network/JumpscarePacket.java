/*
 * Defines an empty network message whose handling starts the normal jumpscare. encode writes no
 * bytes, decode builds a fresh instance, and handle queues JumpscareHandler.start() and marks the
 * message handled.
 */
package com.elrevex.thehollow.network;

import com.elrevex.thehollow.client.jumpscare.JumpscareHandler;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class JumpscarePacket {

    // =========================
    // ENCODE / DECODE
    // =========================

    public static void encode(JumpscarePacket msg, FriendlyByteBuf buf) {
        // Carries nothing: the NORMAL jumpscare needs no data.
    }

    public static JumpscarePacket decode(FriendlyByteBuf buf) {
        return new JumpscarePacket();
    }

    // =========================
    // CLIENT HANDLING
    // =========================

    public static void handle(
            JumpscarePacket msg,
            Supplier<NetworkEvent.Context> ctx
    ) {
        // enqueueWork defers the start to the main thread, because Forge calls handle on the
        // network thread.
        ctx.get().enqueueWork(() -> JumpscareHandler.start());

        ctx.get().setPacketHandled(true);
    }
}
