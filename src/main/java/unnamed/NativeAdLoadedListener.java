/*
 * Each Google native ad the loader delivers goes straight into StatisticsActivity.nativeAd and
 * overwrites the previous one; the listener does no other work.
 */
package unnamed;

import com.fenverix.sudoku.activity.StatisticsActivity;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Keeps the statistics screen's loaded Google native ad on StatisticsActivity.
 */
public class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final StatisticsActivity activity;

    public NativeAdLoadedListener(StatisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        activity.nativeAd = nativeAd;
    }
}
