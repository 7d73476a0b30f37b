/*
 * AdMob banner listener: once the ad loads, it empties bannerLayout and adds bannerAdmob, so only
 * that banner is shown. onAdOpened only calls the base class.
 */
package com.torsavex.keyboardthemes.keyboardforhuaweip8;

import com.google.android.gms.ads.AdListener;

class TestKeyboardActivity$2 extends AdListener {
    final /* synthetic */ TestKeyboardActivity this$0;

    TestKeyboardActivity$2(TestKeyboardActivity this$0) {
        this.this$0 = this$0;
    }

    public void onAdLoaded() {
        this.this$0.bannerLayout.removeAllViews();
        this.this$0.bannerLayout.addView(this.this$0.bannerAdmob);
    }

    public void onAdOpened() {
        super.onAdOpened();
    }
}
