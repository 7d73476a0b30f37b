// Stand-in for the Facebook ad SDK (not the real SDK) that lets the app's code run.
package com.facebook.ads;

public class m {
    public static final m c = new m(50);

    final int heightDp;

    private m(int heightDp) {
        this.heightDp = heightDp;
    }
}
