// Stand-in for Google Mobile Ads' AdLoadCallback, the base of the full-screen ads' load callbacks.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class AdLoadCallback<T> {
    public void onAdLoaded(T ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    /** Answers a load on the main looper: the given ad when MobileAds.fill is set, else no fill. */
    public final void answer(T adWhenFilled) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (MobileAds.fill) {
                onAdLoaded(adWhenFilled);
            } else {
                onAdFailedToLoad(LoadAdError.noFill());
            }
        });
    }
}
