package unnamed;

import com.fenverix.sudoku.activity.GameActivity;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Fallback for the game-screen banner. When the Google ad fails, a com.facebook.ads banner is
 * created and loaded in its place.
 */
public class BannerAdListener3 extends AdListener {
    public final GameActivity activity;

    public BannerAdListener3(GameActivity gameActivity2) {
        this.activity = gameActivity2;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        GameActivity gameActivity2 = this.activity;
        // 0 is View.VISIBLE, so the container is shown even after the failed load.
        gameActivity2.bannerContainer.setVisibility(0);
        GameActivity gameActivity3 = this.activity;
        // The placement id comes from the banner_game_fan preference. A missing key gives an empty
        // id.
        gameActivity3.bannerAdView = new AdView(gameActivity3, gameActivity3.configHelper.sharedPreferences.getString("banner_game_fan", ""), AdSize.BANNER_HEIGHT_50);
        // Old children are removed so that only the new banner is in the container.
        this.activity.bannerContainer.removeAllViews();
        GameActivity gameActivity4 = this.activity;
        gameActivity4.bannerContainer.addView(gameActivity4.bannerAdView);
        this.activity.bannerAdView.loadAd();
    }
}
