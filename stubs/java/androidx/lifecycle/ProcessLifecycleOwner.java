// Stand-in for androidx lifecycle's ProcessLifecycleOwner (lifecycle-process is an AAR, which the
// build can't put on its class path): the lifecycle of the whole app. It counts the started
// activities and sends ON_START to its observers when the first one
// starts, that is when the app comes to the foreground.
package androidx.lifecycle;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class ProcessLifecycleOwner implements LifecycleOwner, Application.ActivityLifecycleCallbacks {
    private static ProcessLifecycleOwner instance;

    private final Application application;
    private final ProcessLifecycle lifecycle = new ProcessLifecycle();
    private int startedActivities;

    private ProcessLifecycleOwner(Application application) {
        this.application = application;
    }

    /** The owner of the running application (a new application gets a new owner). */
    public static LifecycleOwner get() {
        Application application = ActivityThread.currentApplication();
        if (instance == null || instance.application != application) {
            instance = new ProcessLifecycleOwner(application);
            if (application != null) {
                application.registerActivityLifecycleCallbacks(instance);
            }
        }
        return instance;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Only ON_START is ever dispatched here. The androidx owner also sends ON_CREATE,
        // ON_RESUME and ON_PAUSE, and ON_STOP a short delay after the last activity stops.
        if (startedActivities++ == 0) {
            lifecycle.dispatch(Lifecycle.Event.ON_START);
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

    /**
     * Holds the observers, each wrapped by the library's Lifecycling, which calls its methods
     * annotated with an event.
     */
    private class ProcessLifecycle extends Lifecycle {
        private final Map<LifecycleObserver, LifecycleEventObserver> observers = new LinkedHashMap<>();

        @Override
        public void addObserver(LifecycleObserver observer) {
            // An observer added while an activity is started gets no ON_START here; the androidx
            // registry brings a new observer up to the current state at once.
            observers.put(observer, Lifecycling.lifecycleEventObserver(observer));
        }

        @Override
        public void removeObserver(LifecycleObserver observer) {
            observers.remove(observer);
        }

        @Override
        public State getCurrentState() {
            return startedActivities > 0 ? State.STARTED : State.CREATED;
        }

        void dispatch(Event event) {
            for (LifecycleEventObserver observer : new ArrayList<>(observers.values())) {
                observer.onStateChanged(ProcessLifecycleOwner.this, event);
            }
        }
    }
}
