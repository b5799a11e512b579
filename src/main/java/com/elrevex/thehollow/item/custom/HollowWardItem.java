/*
 * Makes a usable item that works only where level.m_5776_() is false. There it protects the user
 * through WardManager for DURATION_TICKS, sends a ServerPlayer's client the same duration for its
 * countdown HUD, and spends one durability. On the other side it only returns the holder with the
 * held stack.
 */
package com.elrevex.thehollow.item.custom;

import com.elrevex.thehollow.network.ModNetwork;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class HollowWardItem extends Item {

    /**
     * 900 ticks (45 seconds) is the full bar in WardOverlay.
     */
    public static final int DURATION_TICKS = 900;

    public HollowWardItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        if (!level.m_5776_()) {
            WardManager.protect(player, DURATION_TICKS);
            // A player that is not a ServerPlayer is still protected but gets no client countdown.
            if (player instanceof ServerPlayer serverPlayer) {
                ModNetwork.sendWardActive(serverPlayer, DURATION_TICKS);
            }
            // One use costs one point of durability.
            stack.m_41622_(1, player, p -> p.m_21190_(hand));
        }

        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }
}
