// Stand-in for Facebook Audience Network's AdSize: a banner's size in dp (-1: match the width).
package com.facebook.ads;

public final class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(-1, 50);

    /**
     * Public fields here; Audience Network reads them through getWidth and getHeight.
     */
    public final int width;
    public final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
