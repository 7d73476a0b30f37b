/*
 * Screen for trying the keyboard, with a text field, a toolbar and a button that opens
 * MainActivity. Each resume posts TestKeyboardActivity$4 after 200 ms to raise the soft keyboard
 * and start the banners. Banners try Facebook first; that listener falls back to AdMob on error,
 * and whichever banner loads is put into the ad_container layout. onDestroy releases the Facebook
 * banner.
 */
package com.torsavex.keyboardthemes.keyboardforhuaweip8;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.torsavex.keyboardthemes.keyboardforhuaweip8.util.BaseConstants;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class TestKeyboardActivity extends AppCompatActivity {
    /**
     * At most one banner is created per load attempt: bannerFacebook first, and bannerAdmob only
     * after a Facebook error.
     */
    AdView bannerAdmob;
    com.facebook.ads.AdView bannerFacebook;
    LinearLayout bannerLayout;
    EditText testField;
    Toolbar toolbar;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_keyboard);
        this.testField = (EditText) findViewById(R.id.test_et);
        findViewById(R.id.test_btn).setOnClickListener(new TestKeyboardActivity$1(this));
        initToolbar();
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates nothing, so no menu items are added.
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        // The settings item is consumed with no action; other items go to the base class.
        if (item.getItemId() == R.id.action_settings_menu) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void initToolbar() {
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        this.toolbar.setTitle(R.string.toolbar_title_themes);
        setSupportActionBar(this.toolbar);
    }

    public void initBanners() {
        // Loads at most once per activity instance: once bannerFacebook exists, later calls do
        // nothing, even if its load failed. If ad_container is missing, nothing is created and the
        // next call looks it up again.
        if (this.bannerFacebook == null && this.bannerAdmob == null) {
            this.bannerLayout = (LinearLayout) findViewById(R.id.ad_container);
            if (this.bannerLayout != null) {
                loadFacebookBanner();
            }
        }
    }

    /**
     * Each call builds a new standard-size AdView and sends a fresh request;
     * TestKeyboardActivity$2 inserts the banner once it loads.
     */
    final void loadAdMobBanner() {
        this.bannerAdmob = new AdView(this);
        this.bannerAdmob.setAdUnitId(BaseConstants.ADMOB_BANNER_ID);
        this.bannerAdmob.setAdSize(AdSize.BANNER);
        this.bannerAdmob.setAdListener(new TestKeyboardActivity$2(this));
        this.bannerAdmob.loadAd(new AdRequest.Builder().build());
    }

    private void loadFacebookBanner() {
        this.bannerFacebook = new com.facebook.ads.AdView(this, BaseConstants.FACEBOOK_BANNER_ID, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        this.bannerFacebook.setAdListener(new TestKeyboardActivity$3(this));
        this.bannerFacebook.loadAd();
    }

    protected void onResume() {
        super.onResume();
        // Runs TestKeyboardActivity$4 on the main looper 200 ms after each resume.
        new Handler().postDelayed(new TestKeyboardActivity$4(this), 200);
    }

    protected void onDestroy() {
        // Only the Facebook banner is released here, and only if it was created.
        if (this.bannerFacebook != null) {
            this.bannerFacebook.destroy();
        }
        super.onDestroy();
    }
}
