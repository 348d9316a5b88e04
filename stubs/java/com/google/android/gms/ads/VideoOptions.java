// Stand-in for Google Mobile Ads' VideoOptions: video settings of a native ad (none are set).
package com.google.android.gms.ads;

public final class VideoOptions {
    public static final class Builder {
        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
