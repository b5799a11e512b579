// Stand-in for the host (GeckoLib 4): nothing of its own to set up here.
package software.bernie.geckolib;

public class GeckoLib {
    public static void initialize() {}
}
