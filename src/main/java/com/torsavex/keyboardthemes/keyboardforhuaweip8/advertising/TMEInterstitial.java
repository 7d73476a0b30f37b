package com.torsavex.keyboardthemes.keyboardforhuaweip8.advertising;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Base for one interstitial slot. Subclasses implement load() and report results through adLoaded,
 * adClosed and adFailed, or store them in mStateInPause while paused so restore() can replay them.
 */
public abstract class TMEInterstitial
{
    /**
     * Indicates the callbacks.
     */
    protected TMEInterstitialCallbacks mIRC;

    /**
     * Indicates the delegate.
     */
    protected Activity mDelegate;

    /**
     * Indicates the name.
     */
    protected String mName;

    /**
     * Indicates the group name.
     */
    protected String mGroupName;

    /**
     * Indicates the state.
     */
    protected States mState;

    /**
     * If the ad is paused.
     */
    public boolean mPaused;

    /**
     * If the ad is shown.
     */
    protected boolean mIsShown;

    /**
     * Indicates the ready state.
     */
    protected boolean mIsReady;

    /**
     * Indicates the action.
     */
    protected String mAction;

    /**
     * Indicates the context.
     */
    protected Context mContext = null;

    /**
     * Indicates the show timestamp.
     */
    protected long showTimestamp;

    /**
     * Indicates the click timestamp.
     */
    protected long clickTimestamp;

    /**
     * Handler on the main looper for the show & close listener.
     */
    private final Handler mHandler;

    private ShowCloseListener mShowCloseListener;

    /**
     * indicates the last error
     */
    public AdvertisingError lastError;

    /**
     * indicates the state in pause
     */
    public StateInPause mStateInPause;

    /**
     * indicates the count of retries load interstitial in case of error
     */
    protected int retries = 0;

    /**
     * Contructor.
     *
     * @param name      indicates the name.
     * @param groupName indicates the group name.
     * @param callback  indicates the callbacks.
     * @param delegate  indicates the delegate.
     */
    public TMEInterstitial(String name, String groupName, TMEInterstitialCallbacks callback, Activity delegate) {
        // Uses the main looper so show and close listener callbacks always run on the UI thread,
        // whatever thread calls show or setClosed.
        mHandler = new Handler(Looper.getMainLooper());
        mName = name;
        mGroupName = groupName;
        mIRC = callback;
        mDelegate = delegate;

        // Starts paused with no callbacks to report to; resume() is what lets results reach them.
        mPaused = true;
        mState = States.invalid;
        mStateInPause = StateInPause.none;
        mIsReady = false;
    }

    public Context getContext() {
        return mContext;
    }

    public void setContext(Context context) {
        mContext = context;
    }

    /**
     * Load states of the ad.
     */
    public enum States {loading, loaded, invalid, closed}

    public enum StateInPause {none, ad_loaded, ad_closed, ad_failed}

    public enum Interactions {loading, loaded, invalid, closed}

    /**
     * Interface to listen for the show & close events.
     */
    public interface ShowCloseListener {

        void onClose();

        void onShow();

    }

    /**
     * Loads the ad.
     */
    public abstract void load();

    /**
     * Shows the ad.
     */
    public void show(String action, ShowCloseListener listener) {
        mIsShown = true;

        if (mIRC != null) {

            mIRC.onShow(getName(), action);
        }

        // Both timestamps are in whole seconds. A clickTimestamp of 0 means no click during this
        // showing.
        showTimestamp = System.currentTimeMillis() / 1000;
        clickTimestamp = 0;
        mAction = action;

        trackEvent("show");
        postOnShowInterstitial(listener);
    }

    /**
     * Resume the interstitial.
     *
     * @param callbacks indidcates the callbacks
     * @param delegate  indicates the delegate
     */
    public void resume(TMEInterstitialCallbacks callbacks, Activity delegate) {
        mIRC = callbacks;
        mDelegate = delegate;
        mPaused = false;
    }

    /**
     * Pauses the interstitial.
     */
    public void pause() {
        // While paused the callbacks are dropped and every mIRC call is skipped. Clearing
        // mStateInPause means restore() only replays a result recorded after this pause.
        mIRC = null;
        mDelegate = null;
        mPaused = true;
        mStateInPause = StateInPause.none;
    }

    /**
     * Destroys the interstitial.
     */
    public void destroy() {
    }

    /**
     * Restore.
     */
    public void restore() {
        // Replays the last result recorded while paused. A failure is replayed only if the state
        // is not invalid and an error is stored.
        if (mStateInPause == StateInPause.ad_loaded) {
            adLoaded();
        } else if (mStateInPause == StateInPause.ad_closed) {
            adClosed();
        } else if (mStateInPause == StateInPause.ad_failed) {
            if (mState != States.invalid && lastError != null) {
                adFailed(lastError);
            }
        }
    }

    /**
     * Sets the loaded state.
     */
    public void adLoaded() {
        mState = States.loaded;
        setReady();
    }

    /**
     * Closes the ad.
     */
    public void adClosed() {
        // Closing always starts loading the next ad straight away.
        setClosed();
        load();
    }

    /**
     * Marks the ad as failed.
     *
     * @param error indicates the error.
     */
    public void adFailed(AdvertisingError error) {
        mState = States.invalid;
        handleAdFailedErrorCode(error.getErrorCode());

        if (mIRC != null) {

            mIRC.onFailed(getName(), mState.toString());
        }
    }

    /**
     * handle failed error code.
     *
     * @param errorCode indicates the error code
     */
    public void handleAdFailedErrorCode(int errorCode) {
        // Allows a single reload. Only setReady sets retries back to 0, so a second failure in a
        // row is not retried.
        if (retries < 1) {
            retries++;
            load();
        }
    }

    /**
     * Marks the ad as failed.
     *
     * @param error indicates the error.
     */
    protected void adFailed(String error) {
        // Unlike adFailed(AdvertisingError), this only changes the state: no retry and no
        // callback.
        mState = States.invalid;
    }

    /**
     * Callback for a click on the ad.
     */
    public void adClicked() {

        trackEvent("click");

        clickTimestamp = System.currentTimeMillis() / 1000;
    }

    /**
     * Indicates if the ad is ready.
     */
    public boolean isReady() {
        return mIsReady;
    }

    /**
     * Indicates if its invalid.
     *
     * @return the result.
     */
    public boolean isInvalid() {
        return (mState == States.invalid);
    }

    /**
     * Indicates if its loading.
     *
     * @return the result.
     */
    public boolean isLoading() {
        return (mState == States.loading);
    }

    /**
     * Indicates if its loaded.
     *
     * @return the result.
     */
    public boolean isLoaded() {
        return (mState == States.loaded);
    }


    public String getState() {
        return mState.toString();
    }

    /**
     * Indicates if its shown.
     *
     * @return the result.
     */
    public boolean isShown() {
        return mIsShown;
    }

    /**
     * Sets the ready state.
     */
    public void setReady() {
        // Resetting retries and lastError lets the next failure be retried once more. It also
        // keeps restore() from replaying an old error.
        mIsReady = true;
        retries = 0;
        lastError = null;

        if (mIRC != null) {
            mIRC.onReady(mName);
        }
    }

    /**
     * Sets the close state.
     */
    public void setClosed() {
        mIsShown = false;
        mIsReady = false;

        if (mIRC != null) {
            mIRC.onClosed(mName, mAction);
        }

        // A click sets clickTimestamp, so "close" is tracked only for showings with no click.
        if (clickTimestamp == 0) {
            trackEvent("close");
        }

        postOnCloseInterstitial();
    }

    /**
     * Tracks an event.
     */
    protected void trackEvent(String action) {
    }

    /**
     * Gets the name.
     *
     * @return the name.
     */
    public String getName() {
        return mName;
    }

    /**
     * Gets the group name.
     *
     * @return the group name.
     */
    public String getGroupName() {
        return mGroupName;
    }

    private void postOnShowInterstitial(final ShowCloseListener listener) {
        if(listener != null) {
            // Stored so the close that follows this show notifies the same listener.
            mShowCloseListener = listener;

            // The listener's onShow runs 200 ms after show() is called.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    listener.onShow();
                }
            }, 200);
        }
    }

    private void postOnCloseInterstitial() {
        if(mShowCloseListener != null) {
            // Copied to a local first because the posted runnable runs after the field below has
            // been set to null.
            final ShowCloseListener callback = mShowCloseListener;
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onClose();
                }
            });

            mShowCloseListener = null;
        }
    }

}
