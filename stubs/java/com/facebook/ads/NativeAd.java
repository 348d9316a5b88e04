// Stand-in for Facebook Audience Network's NativeAd: loadAd answers its listener on the main
// looper, no fill unless com.google.android.gms.ads.MobileAds.fill is set.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.MobileAds;

public class NativeAd implements Ad {
    private NativeAdListener listener;

    /**
     * The context and placement ID are ignored.
     */
    public NativeAd(Context context, String placementId) {
    }

    public NativeAdLoadConfigBuilder buildLoadAdConfig() {
        return new NativeAdLoadConfigBuilder();
    }

    public void loadAd(NativeLoadAdConfig config) {
        listener = config.listener;
        loadAd();
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            // MobileAds.fill alone decides; no assets are fetched, so a loaded ad has nothing to
            // render.
            if (MobileAds.fill) {
                listener.onAdLoaded(this);
                listener.onMediaDownloaded(this);
            } else {
                listener.onError(this, AdError.NO_FILL);
            }
        });
    }

    public static class NativeLoadAdConfig {
        private final NativeAdListener listener;

        private NativeLoadAdConfig(NativeAdListener listener) {
            this.listener = listener;
        }
    }

    public static class NativeAdLoadConfigBuilder {
        private NativeAdListener listener;

        public NativeAdLoadConfigBuilder withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public NativeLoadAdConfig build() {
            return new NativeLoadAdConfig(listener);
        }
    }
}
