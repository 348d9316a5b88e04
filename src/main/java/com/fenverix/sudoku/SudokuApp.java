/*
 * Sets up process-wide services when the application starts: it registers for activity callbacks
 * and process lifecycle events, initializes the two ad SDKs, and starts a Remote Config fetch
 * whose listener copies ad unit ids and two ad settings into the shared preferences behind prefs.
 * The fetch listener is delivered on the main thread after onCreate returns, so the
 * AppOpenAdManager built at the end of onCreate reads whatever "open_app" id an earlier launch
 * stored. AppOpenAdManager holds at most one loaded app-open ad, reloads after each show or
 * failure, and reports the end of every show attempt it accepts through OnAdDoneListener. On
 * Android O and later a low-importance notification channel is also created.
 */
package com.fenverix.sudoku;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.fenverix.sudoku.activity.SplashActivity;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;

import java.util.Date;

import unnamed.bh6;
import unnamed.PrefsStore;
import unnamed.PrefsHelper;

public class SudokuApp extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * Built in onCreate from the stored "open_app" ad unit id and null until then; public so other
     * code can reach loadAd and showAd through the Application instance.
     */
    public AppOpenAdManager openAdManager;
    /**
     * Singleton Remote Config instance; its handler is read directly in the fetch listener to
     * resolve the typed boolean and long settings.
     */
    public FirebaseRemoteConfig remoteConfig;
    /**
     * Preferences wrapper that receives every fetched ad setting; it is created before the fetch
     * starts so the listener always finds it set.
     */
    public PrefsStore prefs;

    @Override
    public void onCreate() {
        bh6.a().b(true);
        super.onCreate();
        // Registering itself makes every activity's lifecycle events reach the empty overrides at
        // the end of this class.
        registerActivityLifecycleCallbacks(this);
        AudienceNetworkAds.initialize(this);
        prefs = new PrefsStore(this);

        remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();
        // Within 3,600 seconds (one hour) of a successful fetch, fetchAndActivate is served from
        // the cache rather than the network, so quick restarts reuse the same values.
        builder.setMinimumFetchIntervalInSeconds(3_600L);
        FirebaseRemoteConfigSettings configSettings = builder.build();
        remoteConfig.setConfigSettingsAsync(configSettings);
        // The task result is never inspected, so a failed fetch still runs this body and stores
        // whatever values Remote Config currently resolves; getString gives an empty string for a
        // key with no value.
        remoteConfig.fetchAndActivate().addOnCompleteListener(new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(Task<Boolean> task) {
                String fansplash = remoteConfig.getString("fullscreen_splash_fan");
                String adssplash = remoteConfig.getString("fullscreen_splash_admob");
                String fangame = remoteConfig.getString("fullscreen_game_fan");
                String adsgame = remoteConfig.getString("fullscreen_game_admob");
                String fan_banner_game = remoteConfig.getString("banner_game_fan");
                String ads_banner_game = remoteConfig.getString("banner_game_admob");
                String fan_banner_cup = remoteConfig.getString("banner_cup_room_fan");
                String ads_banner_cup = remoteConfig.getString("banner_cup_room_admob");
                String fan_banner_daily = remoteConfig.getString("banner_daily_challenges_fan");
                String ads_banner_daily = remoteConfig.getString("banner_daily_challenges_admob");
                String fan_banner_main = remoteConfig.getString("banner_main_fan");
                String ads_banner_main = remoteConfig.getString("banner_main_admob");
                String fan_banner_level = remoteConfig.getString("banner_level_fan");
                String ads_banner_level = remoteConfig.getString("banner_level_admob");
                String fan_native_game = remoteConfig.getString("native_main_fan");
                String ads_native_game = remoteConfig.getString("native_main_admob");
                String fan_native_setting = remoteConfig.getString("native_setting_fan");
                String ads_native_setting = remoteConfig.getString("native_setting_admob");
                String fan_native_info = remoteConfig.getString("native_statistics_fan");
                String ads_native_info = remoteConfig.getString("native_statistics_admob");
                String ads_video_gift = remoteConfig.getString("rewarded_video_main_admob");
                String openapp = remoteConfig.getString("open_app");

                // Read "check_open_ads" as a boolean, trying the second value map when the first has no match
                ConfigGetParameterHandler handler = remoteConfig.handler;
                // Worked cases: an activated "true" sets true and notifies listeners; an activated
                // value matching neither pattern is ignored in favour of the defaults; with no
                // usable value in either map the lookup is logged and the result is false.
                boolean checkOpenAds;
                // An activated value is tested against both patterns first. A value that matches
                // neither pattern falls through to the defaults, exactly as a missing value does.
                String checkValue = ConfigGetParameterHandler.getStringFromCache(handler.activatedValues, "check_open_ads");
                if (checkValue != null && ConfigGetParameterHandler.TRUE_REGEX.matcher(checkValue).matches()) {
                    // callListeners is called only when the value comes from the activated values. A
                    // hit in the defaults skips it.
                    handler.callListeners("check_open_ads", ConfigGetParameterHandler.getConfigsFromCache(handler.activatedValues));
                    checkOpenAds = true;
                } else if (checkValue != null && ConfigGetParameterHandler.FALSE_REGEX.matcher(checkValue).matches()) {
                    handler.callListeners("check_open_ads", ConfigGetParameterHandler.getConfigsFromCache(handler.activatedValues));
                    checkOpenAds = false;
                } else {
                    String fallbackValue = ConfigGetParameterHandler.getStringFromCache(handler.defaultValues, "check_open_ads");
                    if (fallbackValue != null && ConfigGetParameterHandler.TRUE_REGEX.matcher(fallbackValue).matches()) {
                        checkOpenAds = true;
                    } else {
                        // The missing value is logged only when neither map yields a value matching a
                        // pattern. A default matching FALSE_REGEX gives false without reaching it.
                        if (fallbackValue == null || !ConfigGetParameterHandler.FALSE_REGEX.matcher(fallbackValue).matches()) {
                            ConfigGetParameterHandler.logParameterValueDoesNotExist("check_open_ads", "Boolean");
                        }
                        checkOpenAds = false;
                    }
                }

                // Read "counter_time_splash" as a long, same lookup order, 0 when missing
                ConfigGetParameterHandler counterHandler = remoteConfig.handler;
                // Worked cases: an activated 5 gives 5 and notifies listeners; no activated value
                // but a default of 3 gives 3 without notifying; a value present in neither map is
                // logged and gives 0.
                long countertime;
                Long counterValue = ConfigGetParameterHandler.getLongFromCache(counterHandler.activatedValues, "counter_time_splash");
                // An activated value wins even when it is 0. The defaults are consulted only when
                // the activated values have none.
                if (counterValue != null) {
                    counterHandler.callListeners("counter_time_splash", ConfigGetParameterHandler.getConfigsFromCache(counterHandler.activatedValues));
                    countertime = counterValue;
                } else {
                    Long fallbackCounter = ConfigGetParameterHandler.getLongFromCache(counterHandler.defaultValues, "counter_time_splash");
                    if (fallbackCounter != null) {
                        countertime = fallbackCounter;
                    } else {
                        ConfigGetParameterHandler.logParameterValueDoesNotExist("counter_time_splash", "Long");
                        countertime = 0L;
                    }
                }

                // Each value is stored under the same key it was read from, so screens reading
                // preferences use the Remote Config key names, for example "banner_cup_room_admob"
                // in CupRoomActivity.
                PrefsHelper.putString(prefs, "fullscreen_splash_fan", fansplash);
                PrefsHelper.putString(prefs, "fullscreen_splash_admob", adssplash);
                PrefsHelper.putString(prefs, "fullscreen_game_fan", fangame);
                PrefsHelper.putString(prefs, "fullscreen_game_admob", adsgame);
                PrefsHelper.putString(prefs, "banner_game_fan", fan_banner_game);
                PrefsHelper.putString(prefs, "banner_game_admob", ads_banner_game);
                PrefsHelper.putString(prefs, "native_main_fan", fan_native_game);
                PrefsHelper.putString(prefs, "native_main_admob", ads_native_game);
                PrefsHelper.putString(prefs, "banner_cup_room_fan", fan_banner_cup);
                PrefsHelper.putString(prefs, "banner_cup_room_admob", ads_banner_cup);
                PrefsHelper.putString(prefs, "banner_daily_challenges_fan", fan_banner_daily);
                PrefsHelper.putString(prefs, "banner_daily_challenges_admob", ads_banner_daily);
                PrefsHelper.putString(prefs, "banner_main_fan", fan_banner_main);
                PrefsHelper.putString(prefs, "banner_main_admob", ads_banner_main);
                PrefsHelper.putString(prefs, "banner_level_fan", fan_banner_level);
                PrefsHelper.putString(prefs, "banner_level_admob", ads_banner_level);
                PrefsHelper.putString(prefs, "native_setting_fan", fan_native_setting);
                PrefsHelper.putString(prefs, "native_setting_admob", ads_native_setting);
                PrefsHelper.putString(prefs, "native_statistics_fan", fan_native_info);
                PrefsHelper.putString(prefs, "native_statistics_admob", ads_native_info);
                PrefsHelper.putString(prefs, "rewarded_video_main_admob", ads_video_gift);
                PrefsHelper.putString(prefs, "open_app", openapp);
                // The two typed settings go straight to SharedPreferences, each through its own
                // editor and commit(), which writes synchronously on the calling thread, so these
                // are two separate writes.
                prefs.sharedPreferences.edit().putBoolean("check_open_ads", checkOpenAds).commit();
                prefs.sharedPreferences.edit().putLong("counter_time_splash", countertime).commit();
            }
        });
        // The completion listener is empty, so nothing in this class waits for the SDK to finish
        // initializing before ads are requested.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Observing the process lifecycle fires ON_START when the app as a whole comes to the
        // foreground, not on each activity start.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        // The stored id is read synchronously here, before this launch's fetch listener has run;
        // on a first launch nothing is stored yet and the id is the empty string.
        openAdManager = new AppOpenAdManager(prefs.sharedPreferences.getString("open_app", ""));

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Posted notifications must use the channel id "sudoku.0"; low importance makes them
            // silent. Creating a channel whose id already exists does not add a second one, so
            // this can run on every launch.
            NotificationChannel channel = new NotificationChannel("sudoku.0", "Default", NotificationManager.IMPORTANCE_LOW);
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            if (manager != null) manager.createNotificationChannel(channel);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        int type = SplashActivity.NONE;
    }

    /**
     * Keeps one app-open ad and the flags that stop overlapping loads and shows; all of its state
     * is read and written from the load and full-screen callbacks as well as from callers.
     */
    public class AppOpenAdManager {
        public AppOpenAd ad = null;
        public boolean isLoading = false;
        public boolean isShowing = false;

        public String adUnitId;

        /**
         * Wall-clock time in milliseconds of the last successful load, compared in isAdAvailable;
         * its initial 0 never matters because ad is null until the first load.
         */
        public long loadedTimeMillis = 0;

        public AppOpenAdManager(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        /**
         * Starts a load only when none is running and no fresh ad is held; isLoading is cleared in
         * both load callbacks, so a failed load lets the next call try again. An empty adUnitId is
         * passed on as it stands.
         */
        public final void loadAd(Context context) {
            // Do not load ad if there is an unused ad or one is already loading.
            if (isLoading || isAdAvailable()) {
                return;
            }
            isLoading = true;
            AdManagerAdRequest request = new AdManagerAdRequest.Builder().build();
            // The ad is always requested in portrait orientation.
            AppOpenAd.load(
                    context, adUnitId, request,
                    AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdLoaded(AppOpenAd ad) {
                            AppOpenAdManager.this.ad = ad;
                            isLoading = false;
                            // The load time starts the four-hour freshness window checked by
                            // isAdAvailable.
                            loadedTimeMillis = (new Date()).getTime();
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            isLoading = false;
                        }
                    });
        }

        /**
         * An ad counts only when one is held and it loaded less than 4 × 3,600,000 = 14,400,000 ms
         * ago. An ad loaded 3 hours 59 minutes ago is available; at exactly four hours it is not,
         * and since isAdAvailable is then false, the next loadAd replaces the stale ad.
         */
        public final boolean isAdAvailable() {
            return ad != null && (new Date()).getTime() - this.loadedTimeMillis < (4 * 3600000);
        }

        /**
         * Calls listener.onAdDone once for every call it accepts, either right away when no fresh
         * ad exists or from the dismiss or failure callback; a call made while an ad is showing
         * returns without ever calling the listener.
         */
        public final void showAd(Activity activity, OnAdDoneListener listener) {
            if (isShowing) {
                return;
            }

            // Without a fresh ad the caller continues at once, and a load is started so an ad may
            // be ready for a later call.
            if (!isAdAvailable()) {
                listener.onAdDone();
                loadAd(activity);
                return;
            }

            // Both callbacks clear ad and isShowing before notifying, so the listener may call
            // showAd again at once, and the reload that follows finds ad null and fetches a new
            // one.
            ad.setFullScreenContentCallback(
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            ad = null;
                            isShowing = false;
                            listener.onAdDone();
                            loadAd(activity);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            ad = null;
                            isShowing = false;
                            listener.onAdDone();
                            loadAd(activity);
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                        }
                    });
            // The flag is set before show() so any showAd call made while the ad is up returns
            // early.
            isShowing = true;
            ad.show(activity);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        int type = SplashActivity.NONE;
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    /**
     * Told when an app-open attempt has ended, whether the ad was dismissed, failed to show, or no
     * fresh ad was available.
     */
    public interface OnAdDoneListener {
        void onAdDone();
    }
}
