// Stand-in for Facebook Audience Network's AdView: a banner view. Without a network it stays
// empty; no listener is attached to it by the app, so loadAd has no one to answer.
package com.facebook.ads;

import android.content.Context;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout implements Ad {
    public final String placementId;
    public final AdSize adSize;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
    }

    /**
     * Empty here; the real AdView requests a banner over the network.
     */
    public void loadAd() {
    }

    public void destroy() {
    }
}
