/*
 * Overrides only onAdFailedToLoad: the base method runs first, and then a fresh com.facebook.ads
 * NativeAd is built for MainActivity and loaded.
 */
package unnamed;

import com.fenverix.sudoku.activity.MainActivity;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * When the menu's Google native ad fails, a com.facebook.ads NativeAd is asked instead.
 */
public class MainNativeAdListener extends AdListener {
    public final MainActivity activity;

    public MainNativeAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        super.onAdFailedToLoad(adError);
        // The placement id comes from native_main_fan in the AdsConfig prefs and is read anew on
        // each failure.
        NativeAd fanNativeAd = new NativeAd(activity, activity.prefsStore.sharedPreferences.getString("native_main_fan", ""));
        fanNativeAd.loadAd();
    }
}
