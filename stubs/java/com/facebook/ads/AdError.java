// Stand-in for Facebook Audience Network's AdError: an error code and its message.
package com.facebook.ads;

public class AdError {
    public static final AdError NO_FILL = new AdError(1001, "No fill");

    /**
     * Public fields here; Audience Network reads them through getErrorCode and getErrorMessage.
     */
    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
