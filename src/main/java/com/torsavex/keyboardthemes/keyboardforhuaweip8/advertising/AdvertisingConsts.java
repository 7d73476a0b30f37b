/*
 * Provider names used as keys: InterstitialsSetup matches each server provider name against them,
 * and TMEAdvertising compares them with interstitial names.
 */
package com.torsavex.keyboardthemes.keyboardforhuaweip8.advertising;

public interface AdvertisingConsts {

    // names of advertising providers
    public static final String ADS_FACEBOOK_NAME = "facebook";
    public static final String ADS_APPNEXT_NAME = "appnext";
    public static final String ADS_ADMOB_NAME = "admob";
    public static final String ADS_TME_NAME = "t-me";
    public static final String ADS_AWS_NAME = "aws";
    public static final String ADS_CHEETAH_NAME = "cheetah";
    public static final String ADS_SUPERSONIC_NAME = "supersonic";
    /**
     * TMEAdvertising treats this value as a wildcard, choosing an interstitial by priority instead
     * of by name.
     */
    public static final String ADS_ANY_NAME = "any";

    // names of advertising providers with cpm
    public static final String ADS_FACEBOOK_CPM_NAME = "facebook-cpm";
    /**
     * In InterstitialsSetup these names select the cpm add methods.
     */
    public static final String ADS_ADMOB_CPM_NAME = "admob-cpm";

    //reward video name
    public static final String ADS_REWARD_VIDEO_HYPERPUSH = "HyperpushRewardVideo";

}
