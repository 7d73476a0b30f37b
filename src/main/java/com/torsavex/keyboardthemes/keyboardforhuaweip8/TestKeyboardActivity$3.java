package com.torsavex.keyboardthemes.keyboardforhuaweip8;

import com.torsavex.keyboardthemes.keyboardforhuaweip8.util.Global;
import com.facebook.ads.a_2;
import com.facebook.ads.h;
import com.facebook.ads.i;

class TestKeyboardActivity$3 implements i {
    final /* synthetic */ TestKeyboardActivity this$0;

    TestKeyboardActivity$3(TestKeyboardActivity this$0) {
        this.this$0 = this$0;
    }

    public void onLoggingImpression(a_2 ad) {
    }

    /**
     * AdMob is tried only if its small banner is enabled; otherwise no banner loads.
     */
    public void onError(a_2 ad, h error) {
        if (Global.isSmallBannerEnabled("admob")) {
            this.this$0.loadAdMobBanner();
        }
    }

    /**
     * The container is cleared first, so only one banner shows.
     */
    public void onAdLoaded(a_2 ad) {
        this.this$0.bannerLayout.removeAllViews();
        this.this$0.bannerLayout.addView(this.this$0.bannerFacebook);
    }

    public void onAdClicked(a_2 ad) {
    }
}
