// Stand-in for an internal of the Google Mobile Ads SDK: the version info an ad host hands out
// (unnamed.AdActivityContract).
package com.google.android.gms.internal.ads;

public final class zzcfo {
}
