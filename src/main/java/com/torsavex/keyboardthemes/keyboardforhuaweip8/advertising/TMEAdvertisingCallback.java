package com.torsavex.keyboardthemes.keyboardforhuaweip8.advertising;

/**
 * Receives interstitial events by provider name; onShow also carries the action, and oneClosed
 * only the action.
 */
public interface TMEAdvertisingCallback {
    public void oneReady(String name);
    public void oneFailed(String name);
    public void oneClosed(String action);
    public void onShow(String name, String action);

}
