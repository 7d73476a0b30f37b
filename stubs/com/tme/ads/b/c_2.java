// Stand-in for the maker's custom native interstitial of the ad SDK (not the real SDK) that lets the app's code run.
package com.tme.ads.b;

import android.app.Activity;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

// Loads and shows like the Facebook interstitial stand-in it wraps.
public class c_2 {
    private final InterstitialAd interstitial;
    private boolean loadButtonsAsync;
    private boolean loadOnlyVisible;

    public c_2(Activity activity, String placementId, int loadMaxCount, boolean disableFullClick,
               boolean dismissButton, boolean carousel) {
        interstitial = new InterstitialAd(activity, placementId);
    }

    public void a(boolean loadButtonsAsync) {
        this.loadButtonsAsync = loadButtonsAsync;
    }

    public void b(boolean loadOnlyVisible) {
        this.loadOnlyVisible = loadOnlyVisible;
    }

    public void a(InterstitialAdListener listener) {
        interstitial.setAdListener(listener);
    }

    public void a() {
        interstitial.loadAd();
    }

    public void b() {
        interstitial.show();
    }

    public void d() {
        interstitial.destroy();
    }
}
