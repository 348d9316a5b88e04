// Stand-in for Google Mobile Ads' MobileAds. No network: every ad load of the stand-ins (Google
// Mobile Ads and Facebook Audience Network) answers "no fill" through its failure callback, posted
// on the main looper. A test may set MobileAds.fill = true (and back to false afterwards): loads
// then succeed, show() runs the full-screen callbacks and a rewarded ad pays its reward.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    /** The one switch of the ad stand-ins: false answers every load with no fill. */
    public static boolean fill = false;

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // The status handed over is empty; the real one reports each adapter's state.
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(new InitializationStatus()));
    }
}
