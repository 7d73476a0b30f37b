package com.torsavex.keyboardthemes.keyboardforhuaweip8.advertising.facebook;

import android.app.Activity;
import android.util.Log;

import com.torsavex.keyboardthemes.keyboardforhuaweip8.advertising.AdvertisingError;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.advertising.TMEInterstitial;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.advertising.TMEInterstitialCallbacks;
import com.facebook.ads.a_2;
import com.facebook.ads.ab;
import com.facebook.ads.ad;
import com.facebook.ads.h;

/**
 * The two factories differ only in the type name passed to TMEInterstitial.
 */
public class TMEInterstitialFacebook extends TMEInterstitial {
    private ab facebookInterstitial;

    private ad facebookListener = new ad() {
        @Override
        public void onInterstitialDisplayed(a_2 source) {
        }

        @Override
        public void onAdLoaded(a_2 source) {
            if (mPaused) {
                mStateInPause = StateInPause.ad_loaded;
            } else {
                adLoaded();
            }
        }

        @Override
        public void onError(a_2 source, h error) {
            lastError = new AdvertisingError(error.a(), error.b());
            if (mPaused) {
                mStateInPause = StateInPause.ad_failed;
            } else {
                adFailed(lastError);
                lastError = null;
            }
        }

        @Override
        public void onAdClicked(a_2 source) {
            adClicked();
        }

        @Override
        public void onInterstitialDismissed(a_2 source) {
            if (mPaused) {
                mStateInPause = StateInPause.ad_closed;
            } else {
                adClosed();
            }
        }

        @Override
        public void onLoggingImpression(a_2 source) {

        }

    };

    /**
     * Type name "facebook".
     */
    public static TMEInterstitialFacebook newFillInterstitial(String group, TMEInterstitialCallbacks delegate, Activity activity, String placementId) {
        return new TMEInterstitialFacebook("facebook", group, delegate, activity, placementId);
    }

    /**
     * Type name "facebook-cpm".
     */
    public static TMEInterstitialFacebook newCpmInterstitial(String group, TMEInterstitialCallbacks delegate, Activity activity, String placementId) {
        return new TMEInterstitialFacebook("facebook-cpm", group, delegate, activity, placementId);
    }

    private TMEInterstitialFacebook(String type,
                                    String group,
                                    TMEInterstitialCallbacks delegate,
                                    Activity activity,
                                    String placemmentId) {
        super(type, group, delegate, activity);

        FacebookUtils.setup();

        facebookInterstitial = new ab(activity, placemmentId);

        // The listener is attached at construction and again on every resume.
        facebookInterstitial.a(facebookListener);
    }

    @Override
    public void load() {
        // Same single-attempt guard as the custom interstitial: once retries reaches 1, load does
        // nothing.
        if (retries < 1) {
            retries++;
            Log.d("[===]", getGroupName() + "." + getName());
            mState = States.loading;
            try {
                facebookInterstitial.a();
            } catch (Exception e) {
                // Only a synchronous exception marks the ad invalid. Asynchronous failures arrive
                // through onError instead.
                mState = States.invalid;
            }
        }
    }

    @Override
    public void handleAdFailedErrorCode(int errorCode) {
        switch (errorCode) {
            // load() is reached here only while retries is still below 1. Otherwise this case has
            // no effect.
            case 2001:
                load();
                break;
        }
    }

    @Override
    public void show(String group, ShowCloseListener listener) {
        super.show(group, listener);

        facebookInterstitial.c();
    }

    @Override
    public void resume(TMEInterstitialCallbacks delegate, Activity activity) {
        super.resume(delegate, activity);

        facebookInterstitial.a(facebookListener);
    }

    @Override
    public void destroy() {
        super.destroy();

        // After destroy the field is null, so any later call on this object throws
        // NullPointerException.
        facebookInterstitial.b();
        facebookInterstitial.a(null);
        facebookListener = null;
        facebookInterstitial = null;
    }
}
