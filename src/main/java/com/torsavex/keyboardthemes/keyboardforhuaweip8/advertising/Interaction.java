package com.torsavex.keyboardthemes.keyboardforhuaweip8.advertising;

/**
 * Parameter used to track an action during an advertising banner/interstitial life cycle.
 */
public interface Interaction {
    /**
     * Action values reported for an interstitial's show, click and close events.
     */
    public static final String SHOW = "show";
    public static final String CLICK = "click";
    public static final String CLOSE = "close";
}
