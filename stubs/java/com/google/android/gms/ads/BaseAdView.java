// Stand-in for Google Mobile Ads' BaseAdView: a banner view. loadAd answers on the main looper,
// so a listener set right after loadAd still hears it: no fill unless MobileAds.fill is set.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public abstract class BaseAdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    protected BaseAdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Nothing checks that the size and ad unit ID were set, unlike Google Mobile Ads, which throws
     * IllegalStateException then.
     */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener == null) {
                return;
            }
            if (MobileAds.fill) {
                adListener.onAdLoaded();
            } else {
                adListener.onAdFailedToLoad(LoadAdError.noFill());
            }
        });
    }

    /** Releases the banner: a load still on its way is no longer told to the listener. */
    public void destroy() {
        adListener = null;
    }
}
