// Stand-in for Google Mobile Ads' AdLoader: loads a native ad. It answers on the main looper:
// no fill to the AdListener unless MobileAds.fill is set, then a NativeAd to the loaded listener.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
    private final NativeAd.OnNativeAdLoadedListener loadedListener;
    private final AdListener adListener;

    private AdLoader(Builder builder) {
        loadedListener = builder.loadedListener;
        adListener = builder.adListener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (MobileAds.fill) {
                if (loadedListener != null) {
                    // The ad handed over is empty, with none of the assets a real native ad
                    // carries.
                    loadedListener.onNativeAdLoaded(new NativeAd());
                }
            } else if (adListener != null) {
                adListener.onAdFailedToLoad(LoadAdError.noFill());
            }
        });
    }

    public static class Builder {
        private NativeAd.OnNativeAdLoadedListener loadedListener;
        private AdListener adListener;

        /**
         * The context and ad unit ID are ignored.
         */
        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            loadedListener = listener;
            return this;
        }

        /**
         * The options are dropped, unlike in the real builder.
         */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
