/*
 * Both handled outcomes, closing the ad and failing to show it, end the same way:
 * GameActivity.interstitialAd is set to null and nothing else changes.
 */
package unnamed;

import com.fenverix.sudoku.activity.GameActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Full-screen callback of GameActivity's AdMob interstitial. An interstitial shows once, so the
 * game drops it when it is closed or fails to show.
 */
public class InterstitialContentCallback extends FullScreenContentCallback {
    public final GameActivity activity;

    public InterstitialContentCallback(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        activity.interstitialAd = null;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // A failed show drops the ad just as a close does.
        activity.interstitialAd = null;
    }
}
