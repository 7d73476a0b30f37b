// Stand-in for the Facebook ad SDK (not the real SDK) that lets the app's code run.
package com.facebook.ads;

public class ao {
    public static final ao e = new ao();

    private ao() {
    }
}
