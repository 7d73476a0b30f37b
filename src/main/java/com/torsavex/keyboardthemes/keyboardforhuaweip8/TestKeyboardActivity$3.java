/*
 * Facebook banner listener: a loaded ad replaces whatever bannerLayout holds with bannerFacebook.
 * On an error it falls back to an AdMob banner, but only when the settings enable the "admob"
 * small banner. Impressions and clicks are ignored.
 */
package com.torsavex.keyboardthemes.keyboardforhuaweip8;

import com.torsavex.keyboardthemes.keyboardforhuaweip8.util.Global;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

class TestKeyboardActivity$3 implements AdListener {
    final /* synthetic */ TestKeyboardActivity this$0;

    TestKeyboardActivity$3(TestKeyboardActivity this$0) {
        this.this$0 = this$0;
    }

    public void onLoggingImpression(Ad ad) {
    }

    public void onError(Ad ad, AdError error) {
        if (Global.isSmallBannerEnabled("admob")) {
            this.this$0.loadAdMobBanner();
        }
    }

    public void onAdLoaded(Ad ad) {
        this.this$0.bannerLayout.removeAllViews();
        this.this$0.bannerLayout.addView(this.this$0.bannerFacebook);
    }

    public void onAdClicked(Ad ad) {
    }
}
