/*
 * When the cup room's Google banner fails to load, puts a fallback banner in its place: the
 * container is shown and cleared, then a new AdView built from a stored placement id is added and
 * loaded.
 */
package unnamed;

import android.view.View;

import com.fenverix.sudoku.activity.CupRoomActivity;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Fallback for the cup room banner: when the Google ad fails, a com.facebook.ads banner is loaded
 * in its place.
 */
public class CupRoomBannerAdListener extends AdListener {
    public final CupRoomActivity activity;

    public CupRoomBannerAdListener(CupRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        super.onAdFailedToLoad(adError);
        activity.bannerContainer.setVisibility(View.VISIBLE);
        // The new view replaces activity.bannerAdView, so the activity's later calls on that field
        // reach the fallback.
        activity.bannerAdView = new AdView(activity, activity.prefsStore.sharedPreferences.getString("banner_cup_room_fan", ""), AdSize.BANNER_HEIGHT_50);
        activity.bannerContainer.removeAllViews();
        activity.bannerContainer.addView(activity.bannerAdView);
        activity.bannerAdView.loadAd();
    }
}
