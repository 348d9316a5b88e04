// Stand-in for an internal of the Google Mobile Ads SDK: the flag reader that
// unnamed.AdProviderCache asks for its cache flags (unnamed.AdFlags).
package com.google.android.gms.ads.internal.client;

public final class zzay {
    public static zzay zzc() {
        return null;
    }

    public Object readFlag(Object flag) {
        return null;
    }
}
