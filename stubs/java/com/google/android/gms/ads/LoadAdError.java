// Stand-in for Google Mobile Ads' LoadAdError: why a load failed (always no fill here).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }

    /**
     * Not part of the real class.
     */
    static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.");
    }
}
