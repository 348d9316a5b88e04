// Stand-in for Google Mobile Ads' AdError: an error code and its message.
package com.google.android.gms.ads;

public class AdError {
    /**
     * A public field here; the real class exposes getCode() instead.
     */
    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }
}
