// Stand-in for Google Mobile Ads' InterstitialAd: loads answer no fill unless MobileAds.fill is
// set; a filled ad, when shown, runs its full-screen callbacks (shown, then dismissed).
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialAd {
    private FullScreenContentCallback callback;

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        // The ad unit ID and request are ignored; MobileAds.fill alone decides the answer.
        loadCallback.answer(new InterstitialAd());
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        FullScreenContentCallback.play(callback, null);
    }
}
