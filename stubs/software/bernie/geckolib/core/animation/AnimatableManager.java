// Stand-in for the host (GeckoLib 4): runs no animation.
package software.bernie.geckolib.core.animation;

public class AnimatableManager {
    public static class ControllerRegistrar {}
}
