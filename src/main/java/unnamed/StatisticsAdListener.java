/*
 * When the Google ad fails to load on the statistics screen, loads a com.facebook.ads NativeAd in
 * its place.
 */
package unnamed;

import com.fenverix.sudoku.activity.StatisticsActivity;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class StatisticsAdListener extends AdListener {
    public final StatisticsActivity activity;

    public StatisticsAdListener(StatisticsActivity statisticsActivity) {
        this.activity = statisticsActivity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // The placement id is read from the "native_statistics_fan" preference, with an empty
        // string when it is unset; a StatisticsNativeListener receives the fallback ad's load
        // results.
        NativeAd nativeAd = new NativeAd(activity, activity.prefs.sharedPreferences.getString("native_statistics_fan", ""));
        StatisticsNativeListener nativeListener = new StatisticsNativeListener(activity, nativeAd);
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(nativeListener).build());
    }
}
