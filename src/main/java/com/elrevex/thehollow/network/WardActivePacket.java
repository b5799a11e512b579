/*
 * Carries a ward's remaining tick count as one int to the client. handle stores the value in
 * WardClientState on the main thread, and encode and decode must keep the same single-int layout.
 */
package com.elrevex.thehollow.network;

import com.elrevex.thehollow.client.ward.WardClientState;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class WardActivePacket {

    private final int remainingTicks;

    public WardActivePacket(int remainingTicks) {
        this.remainingTicks = remainingTicks;
    }

    public static void encode(WardActivePacket msg, FriendlyByteBuf buf) {
        buf.writeInt(msg.remainingTicks);
    }

    public static WardActivePacket decode(FriendlyByteBuf buf) {
        return new WardActivePacket(buf.readInt());
    }

    public static void handle(WardActivePacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() ->
                WardClientState.setRemainingTicks(msg.remainingTicks)
        );
        // Marks the packet as consumed once the update is queued.
        ctx.get().setPacketHandled(true);
    }
}
