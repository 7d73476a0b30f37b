/*
 * Disables the "open" interstitial toggle in the activity's server response, then runs four
 * activity steps in a fixed order: interstitial override, Hyperpush override, incoming-intent
 * handling and the VIP check.
 */
package com.torsavex.keyboardthemes.keyboardforhuaweip8;

import com.torsavex.keyboardthemes.keyboardforhuaweip8.api.response.InterstitialToogleResponse;

class MainActivity$1 implements Runnable {
    final /* synthetic */ MainActivity this$0;

    MainActivity$1(MainActivity this$0) {
        this.this$0 = this$0;
    }

    public void run() {
        // Changes the toggle objects inside serverResponse in place, so any later read of that
        // response sees "open" as disabled; advertising.interstitialsOn must be non-null.
        for (InterstitialToogleResponse interstitialToogleResponse : this.this$0.serverResponse.advertising.interstitialsOn) {
            if (interstitialToogleResponse.name.equals("open")) {
                interstitialToogleResponse.enabled = false;
            }
        }
        this.this$0.overrideInterstitialBehaviour();
        this.this$0.overrideWithHyperpushData();
        this.this$0.resolveIncomingIntent();
        this.this$0.checkForVip();
    }
}
