// Stand-in for the Firebase collection switch SudokuApp turns on first (lost name bh6): it only
// keeps the setting, since nothing is collected or sent here.
package unnamed;

public class bh6 {
    private static final bh6 instance = new bh6();

    public boolean enabled;

    public static bh6 a() {
        return instance;
    }

    public void b(boolean enabled) {
        this.enabled = enabled;
    }
}
