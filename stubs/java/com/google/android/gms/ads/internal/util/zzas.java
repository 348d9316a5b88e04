// Stand-in for an internal of the Google Mobile Ads SDK: the touch listener that
// unnamed.TouchInterceptFrameLayout gives every touch first.
package com.google.android.gms.ads.internal.util;

import android.view.MotionEvent;

public class zzas {
    public void zzm(MotionEvent event) {
    }
}
