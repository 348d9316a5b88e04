// Stand-in for Firebase Remote Config's FirebaseRemoteConfig. There is no server: the fetched
// values are what a test puts in handler.activatedValues (nothing else fills it).
// fetchAndActivate() activates them, completing its task on the main looper; getString(key) reads
// the active value, then the default in handler.defaultValues, and "" when neither holds the key.
package com.google.firebase.remoteconfig;

import android.app.ActivityThread;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    public final ConfigGetParameterHandler handler = new ConfigGetParameterHandler();
    private final Application application;
    private FirebaseRemoteConfigSettings settings;

    private FirebaseRemoteConfig(Application application) {
        this.application = application;
    }

    /** The config of the running application (a new application gets a new, empty config). */
    public static FirebaseRemoteConfig getInstance() {
        Application application = ActivityThread.currentApplication();
        if (instance == null || instance.application != application) {
            instance = new FirebaseRemoteConfig(application);
        }
        return instance;
    }

    public void setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        // Stored and never read, so the minimum fetch interval has no effect here.
        this.settings = settings;
    }

    /** Fetch and activate: the task's result tells whether any fetched value is active. */
    public Task<Boolean> fetchAndActivate() {
        Task<Boolean> task = new Task<>();
        // True on every call while activatedValues is non-empty; the real call gives false when
        // the fetched values were already active.
        new Handler(Looper.getMainLooper()).post(() -> task.setResult(!handler.activatedValues.isEmpty()));
        return task;
    }

    public String getString(String key) {
        String value = ConfigGetParameterHandler.getStringFromCache(handler.activatedValues, key);
        if (value == null) {
            value = ConfigGetParameterHandler.getStringFromCache(handler.defaultValues, key);
        }
        return value == null ? "" : value;
    }
}
