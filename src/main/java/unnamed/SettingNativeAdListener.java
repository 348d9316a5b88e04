/*
 * Overrides only onAdFailedToLoad. After the base method runs, each failure creates and loads its
 * own new com.facebook.ads NativeAd for SettingActivity. The id is read fresh from the AdsConfig
 * prefs every time.
 */
package unnamed;

import com.fenverix.sudoku.activity.SettingActivity;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * When the settings screen's Google native ad fails, a com.facebook.ads NativeAd is asked instead,
 * with the placement id from the native_setting_fan preference.
 */
public class SettingNativeAdListener extends AdListener {
    public final SettingActivity activity;

    public SettingNativeAdListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        super.onAdFailedToLoad(adError);
        NativeAd fanNativeAd = new NativeAd(activity, activity.prefsStore.sharedPreferences.getString("native_setting_fan", ""));
        fanNativeAd.loadAd();
    }
}
