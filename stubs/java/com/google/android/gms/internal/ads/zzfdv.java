// Stand-in for an internal of the Google Mobile Ads SDK: the preload settings of one ad type,
// built by unnamed.AdProviderCache from its cache flags.
package com.google.android.gms.internal.ads;

import android.content.Context;

import unnamed.PreloadAdType;

public final class zzfdv {
    public zzfdv(Context context, PreloadAdType adType, int size, int ttl, int retries, String order, String keys, String mode) {
    }
}
