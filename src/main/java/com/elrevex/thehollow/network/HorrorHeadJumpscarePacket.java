/*
 * Carries one int variant id to a client and starts a jumpscare there. encode and decode write and
 * read exactly one int in the same order, and handle resolves the id to a variant on the main
 * thread before starting the effect.
 */
package com.elrevex.thehollow.network;

import com.elrevex.thehollow.client.jumpscare.JumpscareHandler;
import com.elrevex.thehollow.client.jumpscare.JumpscareVariant;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class HorrorHeadJumpscarePacket {

    private final int variantId;

    public HorrorHeadJumpscarePacket(int variantId) {
        this.variantId = variantId;
    }

    // =========================
    // ENCODE / DECODE
    // =========================

    public static void encode(HorrorHeadJumpscarePacket msg, FriendlyByteBuf buf) {
        buf.writeInt(msg.variantId);
    }

    public static HorrorHeadJumpscarePacket decode(FriendlyByteBuf buf) {
        return new HorrorHeadJumpscarePacket(buf.readInt());
    }

    // =========================
    // CLIENT HANDLING
    // =========================

    public static void handle(
            HorrorHeadJumpscarePacket msg,
            Supplier<NetworkEvent.Context> ctx
    ) {
        // Network handling runs off the game thread, so the lookup and start are deferred to the
        // main thread.
        ctx.get().enqueueWork(() -> {
            JumpscareVariant variant = JumpscareVariant.fromId(msg.variantId);
            JumpscareHandler.start(variant);
        });

        // Marks the packet as consumed.
        ctx.get().setPacketHandled(true);
    }
}
