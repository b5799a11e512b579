/*
 * Sets up one SimpleChannel, "thehollow:main", and gives each of three packet types a fixed
 * discriminator: 0 for JumpscarePacket, 1 for WardActivePacket, and 2 for
 * HorrorHeadJumpscarePacket. Both sides must register the same ids for the same classes. register
 * must run before any sender uses the channel, and each sender addresses exactly one player.
 */
package com.elrevex.thehollow.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public class ModNetwork {

    /**
     * Both version checks compare against this exact string, so a peer reporting anything other
     * than "1" is not accepted.
     */
    private static final String PROTOCOL = "1";

    /**
     * The supplier reports this side's version, and the two predicates accept a matching client or
     * server version.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("thehollow", "main"),
            () -> PROTOCOL,
            PROTOCOL::equals,
            PROTOCOL::equals
    );

    public static void register() {
        // Discriminators must be unique within the channel, because the receiver picks the decoder
        // by this number.
        CHANNEL.registerMessage(
                0,
                JumpscarePacket.class,
                JumpscarePacket::encode,
                JumpscarePacket::decode,
                JumpscarePacket::handle
        );

        CHANNEL.registerMessage(
                1,
                WardActivePacket.class,
                WardActivePacket::encode,
                WardActivePacket::decode,
                WardActivePacket::handle
        );

        CHANNEL.registerMessage(
                2,
                HorrorHeadJumpscarePacket.class,
                HorrorHeadJumpscarePacket::encode,
                HorrorHeadJumpscarePacket::decode,
                HorrorHeadJumpscarePacket::handle
        );
    }

    // =========================
    // SENDERS
    // =========================

    public static void sendJumpscare(ServerPlayer player) {
        // Sends an argument-less JumpscarePacket only to the given player.
        CHANNEL.send(
                PacketDistributor.PLAYER.with(() -> player),
                new JumpscarePacket()
        );
    }

    public static void sendWardActive(ServerPlayer player, int remainingTicks) {
        // remainingTicks is forwarded unchanged, for example 100 arrives as 100.
        CHANNEL.send(
                PacketDistributor.PLAYER.with(() -> player),
                new WardActivePacket(remainingTicks)
        );
    }

    public static void sendVariantJumpscare(ServerPlayer player, int variantId) {
        // variantId is sent raw, and the client maps it through JumpscareVariant.fromId.
        CHANNEL.send(
                PacketDistributor.PLAYER.with(() -> player),
                new HorrorHeadJumpscarePacket(variantId)
        );
    }
}
