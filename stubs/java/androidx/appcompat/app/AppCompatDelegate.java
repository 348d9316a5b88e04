// Stand-in for androidx appcompat's AppCompatDelegate: setCompatVectorFromResourcesEnabled is the
// vector-drawables-from-resources switch, kept only, since the platform draws vectors itself.
package androidx.appcompat.app;

public class AppCompatDelegate {
    /**
     * A public field here; androidx exposes the switch through isCompatVectorFromResourcesEnabled.
     */
    public static boolean vectorsFromResources;

    public static void setCompatVectorFromResourcesEnabled(boolean enabled) {
        vectorsFromResources = enabled;
    }
}
