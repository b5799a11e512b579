/*
 * Shakes the view while a jumpscare is active by adding random yaw and pitch offsets each time the
 * camera angles are computed.
 */
package com.elrevex.thehollow.client.event;

import com.elrevex.thehollow.client.jumpscare.JumpscareHandler;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class CameraShakeEvent {

    @SubscribeEvent
    public static void cameraShake(ViewportEvent.ComputeCameraAngles event) {

        if (!JumpscareHandler.active()) return;

        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91073_ == null) return;

        // This is 8 while the jumpscare timer is above zero.
        float shake = JumpscareHandler.getShakeAmount();

        // The random float in [0, 1) minus 0.5 lies in [-0.5, 0.5), so with a shake of 8 each
        // offset stays within ±4 degrees.
        float randomX = (mc.f_91073_.f_46441_.m_188501_() - 0.5f) * shake;
        float randomY = (mc.f_91073_.f_46441_.m_188501_() - 0.5f) * shake;

        // The offset changes only this frame's view and is not stored.
        event.setYaw(event.getYaw() + randomX);
        event.setPitch(event.getPitch() + randomY);
    }
}
