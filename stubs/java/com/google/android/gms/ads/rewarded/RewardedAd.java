// Stand-in for Google Mobile Ads' RewardedAd: loads answer no fill unless MobileAds.fill is set;
// a filled ad, when shown, pays one RewardItem to the listener before it is dismissed.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {
    private FullScreenContentCallback callback;

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback loadCallback) {
        loadCallback.answer(new RewardedAd());
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        // The reward is always 1 of type "reward"; in the real SDK the amount and type come from
        // the ad unit's settings.
        FullScreenContentCallback.play(callback, () -> listener.onUserEarnedReward(new RewardItem(1, "reward")));
    }
}
