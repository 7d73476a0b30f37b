/*
 * Registers four fixed test device identifiers with the Audience Network AdSettings.
 */
package com.torsavex.keyboardthemes.keyboardforhuaweip8.advertising.facebook;

import com.facebook.ads.AdSettings;

public class FacebookUtils {

    /**
     * Called from each Facebook interstitial constructor, so it runs once per created instance.
     */
    public static void setup() {
        AdSettings.addTestDevice("3df529b64625d05974ece3660f3df5e0");
        AdSettings.addTestDevice("7226cbfd957e7a2c299cd690a9808310");
        AdSettings.addTestDevice("7D61EAB7A67F04068675359BDF267791");
        AdSettings.addTestDevice("87C279B7ECB7BF254A938E54B0FD5836");
    }
}
