// Stand-in for Google Mobile Ads' NativeAd: the ad an AdLoader hands to its loaded listener.
package com.google.android.gms.ads.nativead;

/**
 * Concrete and empty here, unlike the real abstract class.
 */
public class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
