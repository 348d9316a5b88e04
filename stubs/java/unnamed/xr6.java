// Stand-in for Firebase Remote Config's FirebaseRemoteConfig (lost name xr6). There is no server:
// the fetched values are what a test puts in g.e (nothing else fills it). a() fetches and
// activates them, completing its task on the main looper; c(key) reads the active value, then the
// default in g.f, and "" when neither holds the key.
package unnamed;

import android.app.ActivityThread;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

public class xr6 {
    private static xr6 instance;

    public final qs6 g = new qs6();
    private final Application application;
    private cs6 settings;

    private xr6(Application application) {
        this.application = application;
    }

    /** The config of the running application (a new application gets a new, empty config). */
    public static xr6 b() {
        Application application = ActivityThread.currentApplication();
        if (instance == null || instance.application != application) {
            instance = new xr6(application);
        }
        return instance;
    }

    public void d(cs6 settings) {
        this.settings = settings;
    }

    /** Fetch and activate: the task's result tells whether any fetched value is active. */
    public t56<Boolean> a() {
        t56<Boolean> task = new t56<>();
        new Handler(Looper.getMainLooper()).post(() -> task.a(!g.e.isEmpty()));
        return task;
    }

    public String c(String key) {
        String value = qs6.d(g.e, key);
        if (value == null) {
            value = qs6.d(g.f, key);
        }
        return value == null ? "" : value;
    }
}
