/*
 * Ad callback for MainActivity's interstitials. A ready or failed event rechecks whether the
 * loading dialog can be released. Closing an ad runs the activity's close handling, queues a UI
 * refresh, and then performs the action that led to the ad. canCloseLoadingDialog decides from
 * mTMEAdvertising state: it looks first at the preferred provider configured for "open", then at
 * each interstitial in index order.
 */
package com.torsavex.keyboardthemes.keyboardforhuaweip8;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.torsavex.keyboardthemes.keyboardforhuaweip8.advertising.TMEAdvertisingCallback;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.advertising.TMEInterstitial;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.api.response.ButtonResponse;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.api.response.InterstitialToogleResponse;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.util.BaseConstants;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.util.Global;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.util.Utils;

class MainActivity$6 implements TMEAdvertisingCallback {
    final /* synthetic */ MainActivity this$0;

    MainActivity$6(MainActivity this$0) {
        this.this$0 = this$0;
    }

    public void oneReady(String name) {
        Log.d("ADTRACE", "oneReady " + name);
        maybeStopLoading();
    }

    public void oneFailed(String name) {
        Log.d("ADTRACE", "oneFailed " + name);
        maybeStopLoading();
    }

    public void onShow(String name, String action) {
    }

    /**
     * handleOneClosed runs first, then a UI refresh is queued. The action that showed the ad
     * picks the follow-up; null or unknown actions do nothing more.
     */
    public void oneClosed(String action) {
        this.this$0.handleOneClosed();
        this.this$0.runOnUiThread(new MainActivity$6$1(this));
        if (action != null) {
            Intent intent;
            ButtonResponse response;
            switch (action) {
                // Both carousel actions open the store page for the activity's carouselPackage.
                case "click_carousel_item":
                    Utils.openStore(this.this$0.carouselPackage, this.this$0);
                    return;
                case "empty_carousel":
                    Utils.openStore(this.this$0.carouselPackage, this.this$0);
                    return;
                case "btn_moreth":
                    Utils.moreApps(this.this$0);
                    return;
                case "btn_dynamic":
                    response = Global.getDynamicButton(this.this$0);
                    assert response != null;
                    // With no screenshots the button is opened directly. With at least one, the
                    // preview fragment shows them and the static isCarouselFragmentLauncher flag
                    // is set.
                    if (response.screenshots == null || response.screenshots.size() <= 0) {
                        Utils.openDynamicButton(this.this$0, response);
                        return;
                    } else {
                        this.this$0.swapToFragment(BaseConstants.fragmentType.TOP_THEMES_PREVIEW_FRAGMENT, response.id, response.screenshots, -1, -1);
                        MainActivity.isCarouselFragmentLauncher = true;
                        return;
                    }
                case "btn_set":
                    // Sent as a local broadcast with an extra of the same name; MainActivity$7
                    // checks that extra and swaps to the themes list.
                    intent = new Intent("apply_button_dismiss_ad");
                    intent.putExtra("apply_button_dismiss_ad", true);
                    LocalBroadcastManager.getInstance(this.this$0).sendBroadcast(intent);
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Does nothing while the dialog is null; otherwise adLoaded is called only when
     * canCloseLoadingDialog returns true, and this check repeats on every ready or failed event.
     */
    private void maybeStopLoading() {
        if (this.this$0.loadingScreenDialog != null) {
            if (canCloseLoadingDialog()) {
                this.this$0.loadingScreenDialog.adLoaded();
            }
        }
    }

    /**
     * Returns true once waiting can end: every provider failed, the preferred provider is ready,
     * or the first interstitial in order that is not idle is ready. A loading provider gives
     * false. Example: [A loading, B ready] gives false because A is checked first; [A failed, B
     * ready] gives true; if no interstitial is ready or loading, the result is true.
     */
    private boolean canCloseLoadingDialog() {
        if (this.this$0.mTMEAdvertising.allFailed()) {
            return true;
        }
        // The preferred provider counts only when it is configured and present in mTMEAdvertising;
        // if it is neither loading nor ready, the loop below decides.
        InterstitialToogleResponse preferred = Global.getInterstitialOnObject("open");
        if (preferred != null && preferred.preferred != null && this.this$0.mTMEAdvertising.hasProvider(preferred.preferred)) {
            if (this.this$0.mTMEAdvertising.isProviderLoading(preferred.preferred)) {
                return false;
            }
            if (this.this$0.mTMEAdvertising.isProviderReady(preferred.preferred)) {
                return true;
            }
        }
        for (int i = 0; i < this.this$0.mTMEAdvertising.getInterstitalsCount(); i++) {
            TMEInterstitial interstitial = this.this$0.mTMEAdvertising.getInterstitial(i);
            if (interstitial.isReady()) {
                return true;
            }
            if (interstitial.isLoading()) {
                return false;
            }
        }
        return true;
    }
}
