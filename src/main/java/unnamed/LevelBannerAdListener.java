/*
 * Handles only a failed load of the level screen's Google banner. It shows LevelActivity's
 * bannerContainer and puts a new com.facebook.ads banner, 50 high, into it. The new banner is kept
 * in adViewFacebook.
 */
package unnamed;

import android.view.View;

import com.fenverix.sudoku.activity.LevelActivity;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Fallback for the level-screen banner: when the Google ad fails, a com.facebook.ads banner takes
 * banner_container.
 */
public class LevelBannerAdListener extends AdListener {
    public final LevelActivity activity;

    public LevelBannerAdListener(LevelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        super.onAdFailedToLoad(adError);
        activity.bannerContainer.setVisibility(View.VISIBLE);
        // The placement id is read from banner_level_fan in the AdsConfig prefs each time a
        // failure arrives.
        activity.adViewFacebook = new AdView(activity, activity.prefsStore.sharedPreferences.getString("banner_level_fan", ""), AdSize.BANNER_HEIGHT_50);
        // The container is emptied first, so a second failure replaces the earlier banner instead
        // of stacking another one.
        activity.bannerContainer.removeAllViews();
        activity.bannerContainer.addView(activity.adViewFacebook);
        // The banner is loaded only after it is attached.
        activity.adViewFacebook.loadAd();
    }
}
