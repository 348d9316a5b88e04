/*
 * When the daily challenges screen's Google banner fails to load, puts a fallback banner in its
 * place: the container is shown and cleared, then a new AdView built from a stored placement id is
 * added and loaded.
 */
package unnamed;

import android.view.View;

import com.fenverix.sudoku.activity.DailyChallengesActivity;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Fallback for the daily challenges banner: when the Google ad fails, a com.facebook.ads banner is
 * loaded in its place.
 */
public class DailyChallengesBannerAdListener extends AdListener {
    public final DailyChallengesActivity activity;

    public DailyChallengesBannerAdListener(DailyChallengesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        super.onAdFailedToLoad(adError);
        activity.bannerContainer.setVisibility(View.VISIBLE);
        // Stored in activity.adView, so the activity's own reference now points at the fallback.
        activity.adView = new AdView(activity, activity.prefsStore.sharedPreferences.getString("banner_daily_challenges_fan", ""), AdSize.BANNER_HEIGHT_50);
        activity.bannerContainer.removeAllViews();
        activity.bannerContainer.addView(activity.adView);
        // The load starts only after the view is attached to the container.
        activity.adView.loadAd();
    }
}
