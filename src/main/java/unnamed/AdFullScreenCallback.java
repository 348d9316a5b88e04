/*
 * Both full-screen outcomes handled here, closing the ad or failing to show it, lead to the same
 * hand-over from the splash screen to MainActivity.
 */
package unnamed;

import android.content.Intent;

import com.fenverix.sudoku.activity.MainActivity;
import com.fenverix.sudoku.activity.SplashActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * The splash interstitial's callback: once the ad is closed or cannot be shown, the splash goes on
 * to MainActivity as its other ad paths do.
 */
public class AdFullScreenCallback extends FullScreenContentCallback {
    public final SplashActivity activity;

    public AdFullScreenCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        openMainActivity();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        openMainActivity();
    }

    public final void openMainActivity() {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        // Finishing the splash removes it from the back stack, so back from MainActivity does not
        // return to it.
        activity.finish();
    }
}
