// Stand-in for an internal of the Google Mobile Ads SDK: the click handler that
// unnamed.SubmitResultFunction hands to an ad web view client.
package com.google.android.gms.ads.internal;

import android.content.Context;

public final class zzb {
    public zzb(Context context, Object first, Object second) {
    }
}
