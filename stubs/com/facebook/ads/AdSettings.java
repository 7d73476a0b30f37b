// Stand-in for the Facebook ad SDK (not the real SDK) that lets the app's code run.
package com.facebook.ads;

import java.util.HashSet;
import java.util.Set;

public class AdSettings {
    // Test switch: when true every Facebook load reports a "No fill" error.
    public static boolean failLoads;

    // A set, as the app registers the same devices again for every interstitial it creates.
    private static final Set<String> testDevices = new HashSet<>();

    public static void addTestDevice(String deviceHash) {
        testDevices.add(deviceHash);
    }

    static AdError noFill() {
        return new AdError(1001, "No fill");
    }
}
