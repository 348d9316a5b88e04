// Stand-in for an internal of the Google Mobile Ads SDK: the ad manager context an ad host hands
// out (unnamed.AdActivityContract).
package com.google.android.gms.ads.internal;

public final class zza {
}
