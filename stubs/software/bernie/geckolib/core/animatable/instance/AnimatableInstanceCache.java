// Stand-in for the host (GeckoLib 4).
package software.bernie.geckolib.core.animatable.instance;

public abstract class AnimatableInstanceCache {}
