// Stand-in for the host (GeckoLib 4): keeps no animation state.
package software.bernie.geckolib.core.animatable.instance;

public class SingletonAnimatableInstanceCache extends AnimatableInstanceCache {
    public SingletonAnimatableInstanceCache(Object animatable) {}
}
