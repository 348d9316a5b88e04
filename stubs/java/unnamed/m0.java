// Stand-in for androidx appcompat's AppCompatDelegate (lost name m0): u(boolean) is the
// vector-drawables-from-resources switch, kept only, since the platform draws vectors itself.
package unnamed;

public class m0 {
    public static boolean vectorsFromResources;

    public static void u(boolean enabled) {
        vectorsFromResources = enabled;
    }
}
