/*
 * Wraps the Audience Network InterstitialAd as a TMEInterstitial, created through two factories
 * that differ only in the name given to the base class. The constructor builds the SDK ad for a
 * placement and attaches the listener. load then requests an ad, and show displays it after base
 * bookkeeping. resume re-attaches the listener, and destroy detaches and drops it. Listener events
 * go straight to adLoaded, adFailed, adClicked or adClosed, or are parked in mStateInPause while
 * mPaused is set. Error code 2001 triggers another load, still subject to the retries cap.
 */
package com.torsavex.keyboardthemes.keyboardforhuaweip8.advertising.facebook;

import android.app.Activity;
import android.util.Log;

import com.torsavex.keyboardthemes.keyboardforhuaweip8.advertising.AdvertisingError;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.advertising.TMEInterstitial;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.advertising.TMEInterstitialCallbacks;
import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.AdError;

public class TMEInterstitialFacebook extends TMEInterstitial {
    private InterstitialAd facebookInterstitial;

    private InterstitialAdListener facebookListener = new InterstitialAdListener() {
        @Override
        public void onInterstitialDisplayed(Ad source) {
        }

        @Override
        public void onAdLoaded(Ad source) {
            // A paused load only records ad_loaded; a later event overwrites it.
            if (mPaused) {
                mStateInPause = StateInPause.ad_loaded;
            } else {
                adLoaded();
            }
        }

        @Override
        public void onError(Ad source, AdError error) {
            // The error is kept in lastError when paused and cleared only once adFailed has
            // received it.
            lastError = new AdvertisingError(error.getErrorCode(), error.getErrorMessage());
            if (mPaused) {
                mStateInPause = StateInPause.ad_failed;
            } else {
                adFailed(lastError);
                lastError = null;
            }
        }

        @Override
        public void onAdClicked(Ad source) {
            adClicked();
        }

        @Override
        public void onInterstitialDismissed(Ad source) {
            if (mPaused) {
                mStateInPause = StateInPause.ad_closed;
            } else {
                adClosed();
            }
        }

        @Override
        public void onLoggingImpression(Ad source) {

        }

    };

    /**
     * Identical to newCpmInterstitial except for the name "facebook" instead of "facebook-cpm".
     */
    public static TMEInterstitialFacebook newFillInterstitial(String group, TMEInterstitialCallbacks callback, Activity activity, String placementId) {
        return new TMEInterstitialFacebook("facebook", group, callback, activity, placementId);
    }

    public static TMEInterstitialFacebook newCpmInterstitial(String group, TMEInterstitialCallbacks callback, Activity activity, String placementId) {
        return new TMEInterstitialFacebook("facebook-cpm", group, callback, activity, placementId);
    }

    /**
     * Private, so instances come only from the two factories.
     */
    private TMEInterstitialFacebook(String name,
                                    String group,
                                    TMEInterstitialCallbacks callback,
                                    Activity activity,
                                    String placemmentId) {
        super(name, group, callback, activity);

        FacebookUtils.setup();

        facebookInterstitial = new InterstitialAd(activity, placemmentId);

        // The listener is attached at construction, so SDK events can arrive before resume; resume
        // sets the same listener again.
        facebookInterstitial.setAdListener(facebookListener);
    }

    @Override
    public void load() {
        // Caps loading at one attempt while retries stays at 1 or more; later calls return without
        // requesting.
        if (retries < 1) {
            retries++;
            Log.d("[===]", getGroupName() + "." + getName());
            mState = States.loading;
            try {
                facebookInterstitial.loadAd();
            } catch (Exception e) {
                // If loadAd throws, the instance is marked invalid rather than left in loading.
                mState = States.invalid;
            }
        }
    }

    @Override
    public void handleAdFailedErrorCode(int errorCode) {
        // Only 2001 reacts, by calling load(). With retries already 1 from the first attempt, no
        // new request is issued unless retries was lowered in between.
        switch (errorCode) {
            case 2001:
                load();
                break;
        }
    }

    @Override
    public void show(String action, ShowCloseListener listener) {
        super.show(action, listener);

        // The SDK ad is shown only after super.show has recorded action and listener.
        facebookInterstitial.show();
    }

    @Override
    public void resume(TMEInterstitialCallbacks callbacks, Activity activity) {
        super.resume(callbacks, activity);

        // Re-attaching after the base resume restores event delivery for the new callbacks and
        // activity.
        facebookInterstitial.setAdListener(facebookListener);
    }

    @Override
    public void destroy() {
        // The SDK ad is destroyed and unhooked before the references are nulled. After this, any
        // other call on the instance would dereference null.
        super.destroy();

        facebookInterstitial.destroy();
        facebookInterstitial.setAdListener(null);
        facebookListener = null;
        facebookInterstitial = null;
    }
}
