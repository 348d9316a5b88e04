/*
 * Each Google native ad the loader delivers is stored in MainActivity.nativeAd, replacing any
 * earlier one; the listener does nothing else with it.
 */
package unnamed;

import com.fenverix.sudoku.activity.MainActivity;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Keeps the menu's loaded Google native ad on MainActivity.
 */
public class MainNativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final MainActivity activity;

    public MainNativeAdLoadedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        activity.nativeAd = nativeAd;
    }
}
