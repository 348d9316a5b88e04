// Stand-in for androidx lifecycle's ProcessLifecycleOwner (lost name uk): the lifecycle of the
// whole app. It counts the started activities and sends ON_START to its observers when the first
// one starts, that is when the app comes to the foreground.
package unnamed;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.os.Bundle;

public class uk implements Application.ActivityLifecycleCallbacks {
    private static uk instance;

    private final Application application;
    private final gk lifecycle = new gk();
    private int startedActivities;

    private uk(Application application) {
        this.application = application;
    }

    /** The owner of the running application (a new application gets a new owner). */
    public static uk f() {
        Application application = ActivityThread.currentApplication();
        if (instance == null || instance.application != application) {
            instance = new uk(application);
            if (application != null) {
                application.registerActivityLifecycleCallbacks(instance);
            }
        }
        return instance;
    }

    public gk a() {
        return lifecycle;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (startedActivities++ == 0) {
            lifecycle.b(gk.a.ON_START);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (startedActivities > 0) {
            startedActivities--;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
