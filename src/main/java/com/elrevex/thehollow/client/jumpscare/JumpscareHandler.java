package com.elrevex.thehollow.client.jumpscare;

public class JumpscareHandler {
    public static final int JUMPSCARE_TOTAL = 20;

    private static int jumpscareTimer = 0;
    private static int kissedTimer = 0;
    private static JumpscareVariant activeVariant = JumpscareVariant.NORMAL;

    public static void start() {
        start(JumpscareVariant.NORMAL);
    }

    /**
     * Calling this mid-jumpscare restarts the full 20 ticks. It does not cancel a running kissed
     * effect.
     */
    public static void start(JumpscareVariant variant) {
        // Each overlay checks the active variant and only draws its own.
        activeVariant = variant;
        jumpscareTimer = JUMPSCARE_TOTAL;
    }

    /** Ticks left in the current jumpscare (0 when idle). Used by the
     *  HORROR_HEAD overlay to drive its zoom-in animation. */
    public static int getRemainingTime() {
        return jumpscareTimer;
    }

    /**
     * Keeps the last variant after the timer runs out, so callers must check active() first.
     */
    public static JumpscareVariant getActiveVariant() {
        return activeVariant;
    }

    public static void startKissedEffect() {
        kissedTimer = 100;
    }

    public static void tick() {
        if (jumpscareTimer > 0) {
            jumpscareTimer--;

            // When jumpscare ends → start kissed effect
            if (jumpscareTimer == 0) {
                // This runs in the same tick as the decrement below, so the kissed effect is
                // already at 99 when this tick ends.
                startKissedEffect();
            }
        }

        if (kissedTimer > 0) {
            kissedTimer--;
        }
    }

    public static boolean active() {
        return jumpscareTimer > 0;
    }

    public static boolean kissedActive() {
        return kissedTimer > 0;
    }

    public static float getShakeAmount() {
        if (jumpscareTimer > 0) {
            return 8f;
        }

        return 0f;
    }

    public static int getKissedTime() {
        return kissedTimer;
    }
}
