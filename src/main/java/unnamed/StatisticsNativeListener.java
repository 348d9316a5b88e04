/*
 * Implements every NativeAdListener callback with an empty body. The com.facebook.ads ad's load,
 * error, media, click and impression events therefore change nothing on StatisticsActivity. The
 * activity and the ad are held in final fields that the constructor sets once.
 */
package unnamed;

import com.fenverix.sudoku.activity.StatisticsActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

/**
 * Listens to the com.facebook.ads NativeAd that StatisticsAdListener loads when the Google native
 * ad fails; the statistics screen has no place for it, so nothing else waits on it.
 */
public class StatisticsNativeListener implements NativeAdListener {
    public final StatisticsActivity activity;
    public final NativeAd nativeAd;

    public StatisticsNativeListener(StatisticsActivity activity, NativeAd nativeAd) {
        this.activity = activity;
        this.nativeAd = nativeAd;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
