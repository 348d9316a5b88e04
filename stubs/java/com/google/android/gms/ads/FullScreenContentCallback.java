// Stand-in for Google Mobile Ads' FullScreenContentCallback: events of a full-screen ad.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class FullScreenContentCallback {
    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }

    /**
     * Plays a full-screen ad on the main looper: shown, impression, then the reward (if any) and
     * dismissed, as when the user watches the ad to its end and closes it.
     */
    public static void play(FullScreenContentCallback callback, Runnable reward) {
        // The real class has no play method; the full-screen ads here call it to act out a
        // viewing.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
                callback.onAdImpression();
            }
            if (reward != null) {
                reward.run();
            }
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
