// Stand-in for Facebook Audience Network's InterstitialAd: loadAd answers on the main looper, no
// fill unless com.google.android.gms.ads.MobileAds.fill is set; show() then runs displayed,
// impression and dismissed, and the shown ad counts as invalidated.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.MobileAds;

public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;
    private boolean loaded;
    private boolean shown;

    /**
     * The context and placement ID are ignored; no request is ever made with them.
     */
    public InterstitialAd(Context context, String placementId) {
    }

    public InterstitialAdLoadConfigBuilder buildLoadAdConfig() {
        return new InterstitialAdLoadConfigBuilder();
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            // Fill comes from the MobileAds.fill switch rather than from a network response.
            loaded = MobileAds.fill;
            shown = false;
            if (listener == null) {
                return;
            }
            if (loaded) {
                listener.onAdLoaded(this);
            } else {
                listener.onError(this, AdError.NO_FILL);
            }
        });
    }

    public void loadAd(InterstitialLoadAdConfig config) {
        listener = config.listener;
        loadAd();
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean isAdInvalidated() {
        return shown;
    }

    /** Releases the ad: it is no longer loaded and its listener hears nothing more. */
    public void destroy() {
        listener = null;
        loaded = false;
    }

    public boolean show() {
        if (!loaded || shown) {
            return false;
        }
        shown = true;
        // All three events fire in one posted task with no user action; the real ad reports
        // dismissed only when the user closes it.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onInterstitialDisplayed(this);
                listener.onLoggingImpression(this);
                listener.onInterstitialDismissed(this);
            }
        });
        return true;
    }

    public static class InterstitialLoadAdConfig {
        private final InterstitialAdListener listener;

        private InterstitialLoadAdConfig(InterstitialAdListener listener) {
            this.listener = listener;
        }
    }

    public static class InterstitialAdLoadConfigBuilder {
        private InterstitialAdListener listener;

        public InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return new InterstitialLoadAdConfig(listener);
        }
    }
}
