/*
 * Connects a Google AdMob InterstitialAd to the TMEInterstitial lifecycle. The SDK listener passes
 * load, close, click and failure events to the base class. While the ad is paused, it only records
 * the latest event in mStateInPause, so that restore() can replay it after resume(). load() allows
 * one attempt until setReady() resets retries after a successful load, and failures are not
 * retried. destroy() detaches the listener and drops both references.
 */
package com.torsavex.keyboardthemes.keyboardforhuaweip8.advertising.admob;

import android.app.Activity;
import android.util.Log;

import com.torsavex.keyboardthemes.keyboardforhuaweip8.advertising.AdvertisingError;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.advertising.TMEInterstitial;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.advertising.TMEInterstitial.ShowCloseListener;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.advertising.TMEInterstitial.StateInPause;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.advertising.TMEInterstitial.States;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.advertising.TMEInterstitialCallbacks;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

public class TMEInterstitialAdmob extends TMEInterstitial
{
    /**
     * A later paused event overwrites an earlier one, so only the last load, close or failure is
     * replayed.
     */
    private AdListener admobListener = new AdListener() {
        @Override
        public void onAdLoaded() {
            if ( mPaused )
                mStateInPause = StateInPause.ad_loaded;
            else
                adLoaded();
        }

        @Override
        public void onAdClosed() {
            if ( mPaused )
                mStateInPause = StateInPause.ad_closed;
            else
                adClosed();
        }

        @Override
        public void onAdOpened() {
        }

        @Override
        public void onAdLeftApplication() {
            // Leaving the app from the ad counts as a click; the nonzero clickTimestamp then stops
            // setClosed() from tracking a close event.
            adClicked();
        }

        @Override
        public void onAdFailedToLoad(int error) {
            if ( mPaused )
                mStateInPause = StateInPause.ad_failed;
            else
                adFailed( new AdvertisingError( error, "some admob error") );
        }
    };

    private InterstitialAd admobInterstitial;

    static public TMEInterstitialAdmob newCpmInterstitial(String groupName, TMEInterstitialCallbacks callback, Activity delegate, String unitId) {
        // The two factories differ only in the name reported to callbacks and logs.
        return new TMEInterstitialAdmob("admob-cpm", groupName, callback, delegate, unitId);
    }

    static public TMEInterstitialAdmob newFillInterstitial(String groupName, TMEInterstitialCallbacks callback, Activity delegate, String unitId) {
        return new TMEInterstitialAdmob("admob", groupName, callback, delegate, unitId);
    }

    private TMEInterstitialAdmob(
            String name, String groupName, TMEInterstitialCallbacks callback, Activity delegate,
            String unitId) {
        super(name, groupName, callback, delegate);

        // With a null delegate no InterstitialAd exists, so load() ends in its catch with the
        // state invalid.
        if ( delegate != null ) {
            admobInterstitial = new InterstitialAd( delegate.getApplicationContext() );
            admobInterstitial.setAdUnitId( unitId );
            admobInterstitial.setAdListener(admobListener);
        }
    }

    @Override
    public void load() {
        // For example, retries goes from 0 to 1 here and returns to 0 only in setReady(), so a
        // second load() before success does nothing. A reload from adClosed() works because the
        // successful load already reset it.
        if ( retries < 1 ) {
            retries++;
            Log.d("[===]", getGroupName() + "." + getName());
            try {
                mState = States.loading;

                admobInterstitial.loadAd(AdmobUtils.newReq());
            } catch (Exception e) {
                mState = States.invalid;
            }
        }
    }

    /**
     * Replaces the base single reload after a failure.
     */
    @Override
    public void handleAdFailedErrorCode(int errorCode) {
        // Failures are not retried here.
    }

    @Override
    public void show(String action, ShowCloseListener listener) {
        // The base call reports onShow and stamps showTimestamp before the SDK displays the ad.
        super.show(action, listener);
        admobInterstitial.show();
    }


    @Override
    public void resume(TMEInterstitialCallbacks callbacks, Activity delegate) {
        super.resume(callbacks, delegate);

        // After destroy() the InterstitialAd is null, and the resulting exception is swallowed.
        try {
            admobInterstitial.setAdListener(admobListener);
        } catch ( Exception e ) {

        }
    }

    @Override
    public void destroy() {
        super.destroy();

        if ( admobInterstitial != null ) {
            // The listener is cleared first so late SDK events do not reach this object.
            admobInterstitial.setAdListener(null);

            admobListener = null;
            admobInterstitial = null;
        }
    }

}
