/*
 * Decides what happens at launch. If the stored "check_open_ads" flag is set, a
 * SplashCountdownTimer runs for the stored number of seconds and updates the timer text. Otherwise
 * loadSplashAd requests a Facebook and an AdMob interstitial at the same time, waits, then shows
 * whichever one is ready. Ad unit ids and both settings are read from PrefsStore's
 * SharedPreferences, with empty ids, false or 5 as defaults. With no ad ready, or after the
 * Facebook ad is dismissed, it starts MainActivity and finishes itself.
 */
package com.fenverix.sudoku.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fenverix.sudoku.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import unnamed.AdFullScreenCallback;
import unnamed.BaseActivity;
import unnamed.PrefsStore;
import unnamed.SplashCountdownTimer;

public class SplashActivity extends BaseActivity {
    public PrefsStore prefs;
    public InterstitialAd fanInterstitial;
    /**
     * Holds the AdMob ad only once it has loaded. A failed load sets it back to null, so the
     * delayed check falls through to the Facebook ad.
     */
    public com.google.android.gms.ads.interstitial.InterstitialAd adMobInterstitial;
    public long startTime;
    public static final int NONE = 0;

    public final void loadSplashAd() {

        // Both ad requests start here without waiting on each other. A missing unit id preference
        // gives an empty string.
        fanInterstitial = new InterstitialAd(this, prefs.sharedPreferences.getString("fullscreen_splash_fan", ""));
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        };

        fanInterstitial.loadAd(
                fanInterstitial.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
        //admob ad
        AdRequest adRequest = new AdRequest.Builder().build();

        com.google.android.gms.ads.interstitial.InterstitialAd.load(this, prefs.sharedPreferences.getString("fullscreen_splash_admob", ""), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                        adMobInterstitial = interstitialAd;
                        // The callback is given this activity, and it decides what follows once
                        // the AdMob ad's full-screen content changes.
                        adMobInterstitial.setFullScreenContentCallback(new AdFullScreenCallback(SplashActivity.this));
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        adMobInterstitial = null;
                    }
                });
        // Handler() binds to the calling thread's Looper, here the main thread, so run() executes
        // on the UI thread. The wait is a fixed 5000 ms whatever counter_time_splash says, and an
        // ad still loading by then is not shown.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                // AdMob wins when both ads are ready. The Facebook ad is shown only if it loaded
                // and has not been invalidated; otherwise MainActivity opens at once.
                if (adMobInterstitial != null) {
                    adMobInterstitial.show(SplashActivity.this);
                }
                else if (fanInterstitial != null && fanInterstitial.isAdLoaded()
                        && !fanInterstitial.isAdInvalidated()) {
                    fanInterstitial.show();
                } else {
                    Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                }
            }
        }, 5000);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        prefs = new PrefsStore(this);
        boolean openApp = prefs.sharedPreferences.getBoolean("check_open_ads", false);
        if(openApp) {
            // The setting is stored in seconds, so the default 5 gives 5000 ms, counted down in
            // 1000 ms ticks.
            long timeMillis = (prefs.sharedPreferences.getLong("counter_time_splash", 5)) * 1000L;
            TextView timerTextView = findViewById(R.id.timer);
            SplashCountdownTimer timer = new SplashCountdownTimer(this, timeMillis, 1000, timerTextView);
            timer.start();
        } else {
            prefs.sharedPreferences.getLong("counter_time_splash", 5);
            loadSplashAd();
        }
    }

    /**
     * Unlike the ad paths, this starts MainActivity without FLAG_ACTIVITY_NEW_TASK. finish() keeps
     * the splash out of the back stack.
     */
    public void openMainActivity() {
        startActivity(new Intent(SplashActivity.this, MainActivity.class));
        finish();
    }
}
