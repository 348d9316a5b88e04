/*
 * Replaces the game screen's failed Google banner with a fallback: it shows and clears the
 * container, builds an AdView from a stored placement id into activity.bannerAdView, and starts
 * its load.
 */
package unnamed;

import android.view.View;

import com.fenverix.sudoku.activity.GameActivity;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Fallback for the game-screen banner. When the Google ad fails, a com.facebook.ads banner is
 * created and loaded in its place.
 */
public class GameBannerAdListener extends AdListener {
    public final GameActivity activity;

    public GameBannerAdListener(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        // The container is shown even after the failed load.
        activity.bannerContainer.setVisibility(View.VISIBLE);
        // The placement id comes from the banner_game_fan preference. A missing key gives an empty
        // id.
        activity.bannerAdView = new AdView(activity, activity.prefsStore.sharedPreferences.getString("banner_game_fan", ""), AdSize.BANNER_HEIGHT_50);
        // Old children are removed so that only the new banner is in the container.
        activity.bannerContainer.removeAllViews();
        // Added before loadAd, so the banner is already attached when its load begins.
        activity.bannerContainer.addView(activity.bannerAdView);
        // Only the load is started here; its outcome is not observed by this listener.
        activity.bannerAdView.loadAd();
    }
}
