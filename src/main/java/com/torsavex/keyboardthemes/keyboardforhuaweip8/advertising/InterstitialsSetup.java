/*
 * Turns a server response into a configured TMEAdvertising. It stores the provider data, sets
 * grouping and sorts providers by start priority. It then adds one interstitial for each
 * recognised provider name in that order, applies the one-per-action flag and calls onResume. The
 * order matters because each add sorts against the stored provider entries and may start a load
 * that depends on the grouping flag.
 */
package com.torsavex.keyboardthemes.keyboardforhuaweip8.advertising;

import android.app.Activity;

import com.torsavex.keyboardthemes.keyboardforhuaweip8.api.response.ProviderResponse;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.api.response.ServerResponse;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.util.BaseConstants;

import java.util.Collections;
import java.util.Comparator;

/**
 * Unified setup for all the interstitials to be instantiated and added to advertising manager.
 */
public class InterstitialsSetup {

    public static void initAdvertising(final Activity activity, final TMEAdvertising mTMEAdvertising,
                                       final TMEAdvertisingCallback mTMEAdvertisingCallback, ServerResponse serverResponse) {
        // Any exception here, such as a null response, advertising block or provider list, ends
        // setup before any interstitial is added or onResume runs.
        try {
            mTMEAdvertising.setAdvertisingData(serverResponse.advertising);
        } catch (Exception e) {
            return;
        }

        // Set before the adds below, since each add reads this flag to decide whether to load at
        // once.
        mTMEAdvertising.setGroupByProvider(serverResponse.groupInterstitialsByProvider);

        // sort the list of providers by priorities
        Collections.sort(serverResponse.advertising.providers, new Comparator<ProviderResponse>() {
            @Override
            public int compare(ProviderResponse a, ProviderResponse b) {
                // Ascending by start, so starts 5, 1 and 3 are processed in the order 1, 3, 5.
                return a.priority.start < b.priority.start ? -1 : 1;
            }
        });
        for (ProviderResponse provider : serverResponse.advertising.providers) {
            // only initialize providers whose start priority is at most 999
            if (provider.priority.start <= 999) {
                // A name that matches no case adds nothing, and a null name throws from the String
                // switch.
                switch (provider.name) {
                    case AdvertisingConsts.ADS_TME_NAME:
                        // Preloading is the negation of the server's disable flag.
                        mTMEAdvertising.addCustomInterstitialFacebook(BaseConstants.FACEBOOK_NATIVE_AD_WALLPAPERS,
                                !serverResponse.disableNativeInterstitialPreload,
                                serverResponse.enableNativeInterstitialMediaView,
                                serverResponse.maxLoadCountNativeInterstitial);
                        break;
                    case AdvertisingConsts.ADS_FACEBOOK_NAME:
                        mTMEAdvertising.addInterstitialFacebook(BaseConstants.FACEBOOK_INTERSTITIAL_ID);
                        break;
                    case AdvertisingConsts.ADS_FACEBOOK_CPM_NAME:
                        mTMEAdvertising.addInterstitialFacebookCpm(BaseConstants.FACEBOOK_INTERSTITIAL_CPM_ID);
                        break;
                    case AdvertisingConsts.ADS_ADMOB_NAME:
                        mTMEAdvertising.addInterstitialAdmob(BaseConstants.ADMOB_INTERSTITIAL_ID);
                        break;
                    case AdvertisingConsts.ADS_ADMOB_CPM_NAME:
                        mTMEAdvertising.addInterstitialAdmobCpm(BaseConstants.ADMOB_INTERSTITIAL_CPM_ID);
                        break;
                    case AdvertisingConsts.ADS_APPNEXT_NAME:
                        break;
                    case AdvertisingConsts.ADS_AWS_NAME:
                        break;
                    case AdvertisingConsts.ADS_CHEETAH_NAME:
                        break;
                    case AdvertisingConsts.ADS_SUPERSONIC_NAME:
                        break;
                }
            }
        }
        // Only a true value is applied; false leaves whatever the manager already holds, which is
        // false for a new instance.
        if (serverResponse.onlyOneInterstitialPerAction) {
            mTMEAdvertising.setOnlyOneInterstitialPerAction(true);
        }
        // Binds the callback and activity to every added interstitial and restores each one.
        mTMEAdvertising.onResume(mTMEAdvertisingCallback, activity);
    }
}
