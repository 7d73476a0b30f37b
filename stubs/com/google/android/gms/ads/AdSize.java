// Stand-in for the Google Mobile Ads SDK (not the real SDK) that lets the app's code run.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);

    final int width;
    final int height;

    // In dp.
    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
