/*
 * Lazily created singleton that reports events, screens and timings as lines in the Android log
 * under the Analytics tag, each prefixed with the tracking id constant.
 */
package com.torsavex.keyboardthemes.keyboardforhuaweip8.util;

import android.util.Log;

public class AnalyticsUtil {

    private static final String TAG = "Analytics";

    private static AnalyticsUtil instance;

    /**
     * Created on the first call; the class holds no state, so every instance behaves the same.
     */
    public static AnalyticsUtil getInstance() {
        if (instance == null) {
            instance = new AnalyticsUtil();
        }
        return instance;
    }

    // The analytics service is not rebuilt: every hit is written to the log with the tracking id.
    public void sendEvent(String category, String action, String label) {
        Log.i(TAG, BaseConstants.GOOGLE_ANALYTICS_ID + " event " + category + " / " + action + " / " + label);
    }

    public void sendScreen(String name) {
        Log.i(TAG, BaseConstants.GOOGLE_ANALYTICS_ID + " screen " + name);
    }

    public void sendTimeEvent(String name, long ms) {
        Log.i(TAG, BaseConstants.GOOGLE_ANALYTICS_ID + " timing " + name + " " + ms + " ms");
    }
}
