/*
 * Runs MainActivity through the AppTest helpers to check the order in which interstitials load and
 * show, and the fallbacks when ad loads fail. The tests start the activity with launchMain, call
 * idle to let pending loads finish and use waitUntil for the asynchronous dialog close. The
 * failure tests set static failLoads switches on the ad SDK classes before launching. The first
 * two tests build their own TMEAdvertising from the activity's server response and drive it
 * directly through showInterstitial.
 */
package com.torsavex.keyboardthemes.keyboardforhuaweip8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.ads.AdSettings;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.NativeExpressAdView;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.advertising.InterstitialsSetup;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.advertising.TMEAdvertising;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.advertising.TMEAdvertisingCallback;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.api.response.ServerResponse;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.util.Global;

import org.junit.Test;

import java.util.Collections;

public class AdsTest extends AppTest {

    /**
     * Ignores every event, for tests that check ad state directly instead of through callbacks.
     */
    static final TMEAdvertisingCallback NO_CALLBACK = new TMEAdvertisingCallback() {
        public void oneReady(String name) {
        }

        public void oneFailed(String name) {
        }

        public void oneClosed(String name) {
        }

        public void onShow(String action, String name) {
        }
    };

    @Test
    public void interstitialsRegisterByStartPriorityLoadFirstPerGroupAndShowByPriorityAndRestrictList() throws Exception {
        MainActivity activity = launchMain(null);
        ServerResponse response = activity.getServerResponse();
        TMEAdvertising ads = new TMEAdvertising(NO_CALLBACK, activity);
        InterstitialsSetup.initAdvertising(activity, ads, NO_CALLBACK, response);
        // Registration follows start priority from the response: t-me, then facebook, then admob.
        assertEquals("t-me", ads.getInterstitial(0).getName());
        assertEquals("facebook", ads.getInterstitial(1).getName());
        assertEquals("admob", ads.getInterstitial(2).getName());
        assertTrue(ads.getInterstitial(0).isLoading());
        // Facebook shares a group with t-me, so it does not start loading until t-me has loaded.
        assertTrue("same group as t-me: waits for it", ads.getInterstitial(1).isInvalid());
        assertTrue(ads.getInterstitial(2).isLoading());
        // Lets the pending loads finish, which in turn starts facebook.
        idle();
        assertTrue(ads.getInterstitial(1).isReady());

        // With no restriction, the top-priority ready interstitial, t-me, is the one shown.
        ads.showInterstitial("btn_set", null);
        assertTrue(ads.getInterstitial(0).isShown());
        idle();
        // Restricting the action to admob skips the higher-priority t-me and facebook.
        Global.getInterstitialOnObject("btn_set").restrict = Collections.singletonList("admob");
        ads.showInterstitial("btn_set", null);
        assertTrue(ads.getInterstitial(2).isShown());

        idle();
        Global.getInterstitialOnObject("btn_set").restrict = null;
        // Sets the first provider's priority change to 1000 before two more shows, then checks the
        // resulting order and which interstitial was shown.
        activity.getServerResponse().advertising.providers.get(0).priority.change = 1000;
        ads.showInterstitial("btn_set", null);
        idle();
        ads.showInterstitial("btn_set", null);
        assertEquals("t-me", ads.getInterstitial(2).getName());
        assertTrue("t-me raised past the others", ads.getInterstitial(0).isShown());
    }

    @Test
    public void onlyOneInterstitialPerActionWhenTheServerSaysSo() throws Exception {
        MainActivity activity = launchMain(null);
        ServerResponse response = activity.getServerResponse();
        // Set before initAdvertising, so setup already sees the one-per-action rule.
        response.onlyOneInterstitialPerAction = true;
        TMEAdvertising ads = new TMEAdvertising(NO_CALLBACK, activity);
        InterstitialsSetup.initAdvertising(activity, ads, NO_CALLBACK, response);
        idle();
        ads.showInterstitial("any", "exit", null);
        assertFalse(ads.noneShown());
        idle();
        // A second show for the same action displays nothing.
        ads.showInterstitial("any", "exit", null);
        assertTrue(ads.noneShown());
    }

    @Test
    public void loaderClosesWhenEveryInterstitialFailed() throws Exception {
        // Both SDKs fail, so every interstitial fails; the loading dialog must still close.
        AdSettings.failLoads = true;
        AdRequest.failLoads = true;
        final MainActivity activity = launchMain(null);
        // Polls until the loading dialog has been dismissed.
        waitUntil(() -> !activity.loadingScreenDialog.isShowing());
        assertTrue(activity.mTMEAdvertising.allFailed());
    }

    @Test
    public void mainScreenShowsTheFacebookBannerAndFillsTheNativeCard() throws Exception {
        MainActivity activity = launchMain(null);
        // The banner slot's first child is the Facebook banner, and the native card shows the
        // title "Ad" and the button "Open".
        assertTrue(((ViewGroup) activity.findViewById(R.id.bannerLayout)).getChildAt(0) instanceof com.facebook.ads.AdView);
        assertEquals("Ad", ((TextView) activity.findViewById(R.id.native_ad_title)).getText().toString());
        assertEquals("Open", ((Button) activity.findViewById(R.id.native_ad_call_to_action)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ad_layout).getVisibility());
    }

    @Test
    public void failingFacebookFallsBackToTheAdMobBannerAndExpressAd() throws Exception {
        // Only the Facebook loads fail, so AdMob has to take over both the banner and the card.
        AdSettings.failLoads = true;
        MainActivity activity = launchMain(null);
        idle();
        assertTrue(((ViewGroup) activity.findViewById(R.id.bannerLayout)).getChildAt(0) instanceof AdView);
        ViewGroup card = activity.findViewById(R.id.ad_layout);
        // The express ad is added as the card's last child, and the inner native layout is hidden.
        assertTrue(card.getChildAt(card.getChildCount() - 1) instanceof NativeExpressAdView);
        assertEquals(View.GONE, activity.findViewById(R.id.card_inner_layout).getVisibility());
    }
}
