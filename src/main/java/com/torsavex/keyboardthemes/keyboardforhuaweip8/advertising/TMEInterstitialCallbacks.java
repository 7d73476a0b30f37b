/*
 * Receives each interstitial event, tagged with the ad's name and, for show and close, the action.
 */
package com.torsavex.keyboardthemes.keyboardforhuaweip8.advertising;

public interface TMEInterstitialCallbacks {

    void onShow(String name, String action);

    void onFailed(String name, String reason);

    void onReady(String name);

    void onClosed(String name, String action);

}
