// Stand-in for an internal of the Google Mobile Ads SDK: an ad response that
// unnamed.AdResponseHolder keeps.
package com.google.android.gms.internal.ads;

public final class zzbwg {
}
