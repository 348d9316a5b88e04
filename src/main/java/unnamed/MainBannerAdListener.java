/*
 * Falls back for the main menu banner: when the Google banner fails to load, MainActivity's
 * bannerContainer is made visible. A new com.facebook.ads banner, 50 high, is kept in bannerAdView
 * and put into that container. Its placement id is read from banner_main_fan in the AdsConfig
 * prefs on every failure.
 */
package unnamed;

import android.view.View;

import com.fenverix.sudoku.activity.MainActivity;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class MainBannerAdListener extends AdListener {
    public final MainActivity activity;

    public MainBannerAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        super.onAdFailedToLoad(adError);

        // Ad request failed, load ad from Facebook Audience Network
        activity.bannerContainer.setVisibility(View.VISIBLE);

        // Load ad from Facebook Audience Network
        activity.bannerAdView = new AdView(activity, activity.prefsStore.sharedPreferences.getString("banner_main_fan", ""), AdSize.BANNER_HEIGHT_50);

        // Add the ad view to your activity layout
        activity.bannerContainer.removeAllViews();
        // Because removeAllViews runs before this, the container always ends with exactly one
        // child, even if failures repeat.
        activity.bannerContainer.addView(activity.bannerAdView);

        // Request an ad from the Audience Network ad loader.
        activity.bannerAdView.loadAd();
    }
}
