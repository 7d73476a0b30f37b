/*
 * Adapts the c_2 object in nativeAd to the TMEInterstitial lifecycle, with outcomes reported
 * through an Audience Network InterstitialAdListener. The constructor reads three display flags
 * from Global's server response and passes them, with the load options, into c_2. load, show and
 * destroy then each call into nativeAd. resume is the only place that hands facebookListener to
 * nativeAd. While mPaused is set, listener events are not forwarded but recorded in mStateInPause,
 * and a failure's error is kept in lastError.
 */
package com.torsavex.keyboardthemes.keyboardforhuaweip8.advertising.facebook;

import android.app.Activity;
import android.util.Log;

import com.torsavex.keyboardthemes.keyboardforhuaweip8.MainActivity;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.advertising.AdvertisingError;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.advertising.TMEInterstitial;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.advertising.TMEInterstitialCallbacks;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.util.Global;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.util.Utils;
import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.AdError;
import com.tme.ads.b.c_2;

/**
 * The maker's custom native interstitial (c_2), registered under the "t-me" name.
 */
public class TMECustomInterstitialFacebook extends TMEInterstitial {
    private c_2 nativeAd;
    /**
     * These three flags stay false, the Java default, when Global has no server response yet.
     */
    private boolean disableFullClick;
    private boolean isDismissButtonInCustomInterstitial;
    private boolean isCarouselInCustomInterstitial;

    /**
     * Each event is forwarded to the matching base method unless paused. Each paused event
     * overwrites mStateInPause, so only the latest kind is remembered.
     */
    private InterstitialAdListener facebookListener = new InterstitialAdListener() {
        @Override
        public void onInterstitialDisplayed(Ad source) {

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
        public void onError(Ad source, AdError error) {
            // The error is built before the pause check so it stays in lastError while paused. It
            // is cleared only after being delivered at once.
            lastError = new AdvertisingError(error.getErrorCode(), error.getErrorMessage());
            if (mPaused) {
                mStateInPause = StateInPause.ad_failed;
            } else {
                adFailed(lastError);
                lastError = null;
            }
        }

        @Override
        public void onAdLoaded(Ad source) {
            if (mPaused) {
                mStateInPause = StateInPause.ad_loaded;
            } else {
                adLoaded();
            }
        }

        @Override
        public void onAdClicked(Ad source) {
            adClicked();
        }

        @Override
        public void onLoggingImpression(Ad source) {

        }
    };

    /**
     * The server flags must be read before c_2 is built, because they are its constructor
     * arguments. loadMaxCount is passed on unchanged.
     */
    public TMECustomInterstitialFacebook(String group, TMEInterstitialCallbacks callback, Activity activity, String placementId,
                                         boolean isLoadButtonsAsync, boolean isEnableLoadOnlyVisible, int loadMaxCount) {
        super("t-me", group, callback, activity);

        Log.d(mName, isLoadButtonsAsync + " " + isEnableLoadOnlyVisible + " " + loadMaxCount);

        FacebookUtils.setup();

        // A null response leaves all three flags false, so c_2 receives false for each.
        if (Global.getServerResponse() != null) {
            disableFullClick = Global.getServerResponse().disableCustomInterstitialFullClick;
            isDismissButtonInCustomInterstitial = Global.getServerResponse().isDismissButtonInCustomInterstitial;
            isCarouselInCustomInterstitial = Global.getServerResponse().isCarouselInCustomInterstitial;
        }

        // The two load options are applied right after construction, before any load() call can
        // reach nativeAd.
        nativeAd = new c_2(activity, placementId, loadMaxCount, disableFullClick, isDismissButtonInCustomInterstitial, isCarouselInCustomInterstitial);
        nativeAd.a(isLoadButtonsAsync);
        nativeAd.b(isEnableLoadOnlyVisible);
    }

    @Override
    public void load() {
        // Proceeds only while retries is below 1. After one attempt, further calls do nothing
        // until retries is lowered again.
        if (retries < 1) {
            retries++;
            // mState is set before nativeAd is called, so the attempt is recorded even if the call
            // throws.
            mState = States.loading;
            try {
                nativeAd.a();
            } catch (Exception e) {
                // load failures are ignored here
            }
        }
    }

    @Override
    public void show(String action, ShowCloseListener listener) {
        // Base bookkeeping for action and listener runs before nativeAd.b() is invoked.
        super.show(action, listener);
        nativeAd.b();
    }

    @Override
    public void resume(TMEInterstitialCallbacks callbacks, Activity activity) {
        super.resume(callbacks, activity);

        // The base resume runs first, then facebookListener is passed to nativeAd again for the
        // new callbacks and activity.
        nativeAd.a(facebookListener);
    }

    @Override
    public void destroy() {
        // Base state is released first, then nativeAd gets a null listener and both references are
        // dropped. Any later load, show or resume on this instance would dereference null.
        super.destroy();

        nativeAd.d();
        nativeAd.a(null);
        facebookListener = null;
        nativeAd = null;
    }

    @Override
    public void handleAdFailedErrorCode(int errorCode) {
        if (mDelegate instanceof MainActivity) {
            if (!Utils.isFacebookInstalled(mDelegate)) {

            }
        }
    }
}
