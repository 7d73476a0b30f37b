/*
 * Holds one lazily created Core whose private constructor builds a CoreConfig and a RateConfig
 * together. Only the CoreConfig is exposed, through getCoreConfig.
 */
package com.torsavex.keyboardthemes.keyboardforhuaweip8.api;

import android.widget.Button;

public class Core {
    private Button[] dynamicBtns;
    private int dynamicButtonCount;

    private static Core instance;

    /**
     * Creates the instance on the first call, and every later call returns that same object.
     */
    public static Core getInst() {
        if (instance == null) {
            instance = new Core();
        }
        return instance;
    }

    private CoreConfig coreConfig;
    private RateConfig rateConfig;

    private Core() {
        coreConfig = new CoreConfig();
        rateConfig = new RateConfig();
    }

    public CoreConfig getCoreConfig() {
        return coreConfig;
    }

}
