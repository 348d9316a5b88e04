// Stand-in for Google Mobile Ads' VideoController: only the video lifecycle callbacks that
// unnamed.VideoEndCallback extends.
package com.google.android.gms.ads;

public final class VideoController {
    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
