// Stand-in for an internal of the Google Mobile Ads SDK: the holder of its shared services,
// whose error reporter unnamed.SettableFutureImpl calls.
package com.google.android.gms.ads.internal;

public final class zzt {
    public static zzt zzo() {
        return null;
    }

    public void reportError(Throwable error, String tag) {
    }
}
