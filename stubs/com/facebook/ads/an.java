// Stand-in for the Facebook ad SDK (not the real SDK) that lets the app's code run.
package com.facebook.ads;

public class an {
    final int color;

    an(int color) {
        this.color = color;
    }
}
