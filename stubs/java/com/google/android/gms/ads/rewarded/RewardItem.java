// Stand-in for Google Mobile Ads' RewardItem: what a watched rewarded ad pays.
package com.google.android.gms.ads.rewarded;

/**
 * A class here; in the SDK it is an interface.
 */
public class RewardItem {
    public final int amount;
    public final String type;

    public RewardItem(int amount, String type) {
        this.amount = amount;
        this.type = type;
    }
}
