// Stand-in for the Google Mobile Ads SDK (not the real SDK) that lets the app's code run.
package com.google.android.gms.ads;

// As in the SDK, every event is a no-op unless overridden.
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }
}
