/*
 * Every Google native ad the loader hands over is stored in SettingActivity.nativeAd, overwriting
 * the earlier one; nothing else happens here.
 */
package unnamed;

import com.fenverix.sudoku.activity.SettingActivity;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Keeps the settings screen's loaded Google native ad on SettingActivity.
 */
public class SettingNativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final SettingActivity activity;

    public SettingNativeAdLoadedListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        activity.nativeAd = nativeAd;
    }
}
