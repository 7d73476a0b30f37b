/*
 * Runs the app's single screen. On creation it registers its receivers, shows the loading dialog
 * and requests the settings. handleSuccess takes a settings response, and handleError takes the
 * stored or built-in one in its place; either way the ad flags, experiments and target package are
 * set and the main fragment is put up. Other screens are laid over the main one by swapToFragment,
 * and lifecycle calls, Back, activity results and focus changes are passed on to whichever
 * fragment is on top of the container. serverResponse stays null until handleSuccess runs, and the
 * ad and notice steps wait for it.
 */
package com.torsavex.keyboardthemes.keyboardforhuaweip8;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.advertising.AdvertisingConsts;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.advertising.InterstitialsSetup;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.advertising.TMEAdvertising;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.advertising.TMEInterstitial;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.api.NetService;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.api.request.SettingsRequest;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.api.response.InterstitialToogleResponse;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.api.response.ServerResponse;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.fragments.ApplyThemePage;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.fragments.BaseMainFragment;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.fragments.MainFragment;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.fragments.StickerDetailFragment;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.fragments.StickersListFragment;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.fragments.TopThemesListFragment;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.fragments.TopThemesPreviewFragment;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.fragments.WallpaperPreviewFragment;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.fragments.WallpapersFragment;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.util.ApplyUtils;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.util.BaseConstants;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.util.DynamicPackageName;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.util.Experiments;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.util.Global;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.util.Utils;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.views.LoadingScreenDialog;

import java.util.List;

/**
 * Hosts the main fragment and the screens swapped over it, loads the settings and drives the
 * interstitials. Its listeners and tasks are the MainActivity$N classes.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Each handleSuccess sets this to true, except when the settings ask to drop Facebook ads
     * where Facebook is missing and Facebook is not installed.
     */
    public static boolean withFacebook = true;
    public static boolean isGoPreparedFromTheBeginning;
    public static boolean isCarouselFragmentLauncher;
    public static boolean isFullStepBehaviour;
    public static long nativeAdInitTime;

    /**
     * The settings in use. This is null until handleSuccess runs, and initMainFragmentAds and
     * showAdsIdentifier check for that.
     */
    ServerResponse serverResponse;
    SharedPreferences preferences;
    LoadingScreenDialog loadingScreenDialog;
    /**
     * Set by handleOneClosed when it closes the loading dialog. Nothing in this class clears it.
     */
    boolean isLoaderDismissed;
    public TMEAdvertising mTMEAdvertising;
    public String carouselPackage;
    public View topToast;

    /**
     * These are kept in fields so that onResume can pass the same callback back to the advertising
     * object, and onDestroy can unregister the very receivers that onCreate registered.
     */
    private MainActivity$6 mTMEAdvertisingCallback;
    private MainActivity$2 packageAddedReceiver;
    private MainActivity$7 applyDismissAdReceiver;
    // True until the window first loses focus: the first focus, when the loader closes, applies
    // nothing.
    private boolean keyboardCurrentBeforeFocusLoss = true;
    // Set when Back on the first page shows the top themes: Back from them leaves the app.
    private boolean leaving;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        topToast = findViewById(R.id.top_toast);
        findViewById(R.id.giftButton).setOnClickListener(new MainActivity$8(this));

        mTMEAdvertisingCallback = new MainActivity$6(this);
        mTMEAdvertising = new TMEAdvertising(mTMEAdvertisingCallback, this);
        // Experiments gets the application context, which outlives this activity.
        Experiments.getInstance().setContext(getApplicationContext());

        packageAddedReceiver = new MainActivity$2(this);
        IntentFilter packageAdded = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        // Package-added broadcasts carry a package: data URI. Without this scheme the filter would
        // match only intents with no data, so none of these broadcasts would arrive.
        packageAdded.addDataScheme("package");
        // From API 33, a receiver registered at runtime takes an export flag. RECEIVER_EXPORTED
        // lets broadcasts sent from outside the app reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(packageAddedReceiver, packageAdded, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(packageAddedReceiver, packageAdded);
        }
        applyDismissAdReceiver = new MainActivity$7(this);
        // Local broadcasts stay inside the app process, so only the app's own
        // APPLY_BUTTON_DISMISS_AD sends reach this receiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(applyDismissAdReceiver,
                new IntentFilter(BaseConstants.APPLY_BUTTON_DISMISS_AD));

        // The MainActivity$3 task runs on each creation while the REAL_TIME_REQUEST preference is
        // false or absent.
        if (!preferences.getBoolean(BaseConstants.REAL_TIME_REQUEST, false)) {
            new MainActivity$3(this, this).execute();
        }

        // The loader goes up before the settings request so that it covers the wait.
        // handleOneClosed takes it down.
        loadingScreenDialog = new LoadingScreenDialog(this, new MainActivity$5(this));
        loadingScreenDialog.show();

        // Each request field is passed as its own argument, with MainActivity$4 as the callback
        // for the reply.
        SettingsRequest request = Global.buildSettingsRequest(this);
        NetService.getRestApi("settings", this).getSettings(request.tv, request.t, request.l, request.c, request.cr,
                request.e, request.ds, request.dst, request.s, request.p, request.sv, new MainActivity$4(this));
    }

    public void handleSuccess(ServerResponse response) {
        serverResponse = response;
        // Kept as JSON in the default preferences under server_response. It is written on every
        // call, including those coming from handleError.
        preferences.edit().putString("server_response", new Gson().toJson(response)).apply();
        withFacebook = !response.disableFacebookAdsIfMissing || Utils.isFacebookInstalled(this);
        Experiments.getInstance().setExperiments(response.experiments);
        // A missing apply_to_package leaves the earlier target package in place.
        if (response.apply_to_package != null) {
            DynamicPackageName.getInstance().setPackageName(response.apply_to_package);
        }
        InterstitialsSetup.initAdvertising(this, mTMEAdvertising, mTMEAdvertisingCallback, response);
        new MainActivity$1(this).run();

        // If a main fragment is already on top, only its carousel is refreshed with the promoted
        // list. Otherwise the main fragment is created.
        BaseMainFragment mainFragment = getMainFragment();
        if (mainFragment != null) {
            mainFragment.handleCarouselStore(response.promoted, null);
        } else {
            swapToFragment(BaseConstants.fragmentType.MAIN_FRAGMENT);
            // A commit runs later on its own. Executing pending transactions now lets
            // getMainFragment find the new fragment right away, which initMainFragmentAds and the
            // lines after it need.
            getSupportFragmentManager().executePendingTransactions();
            initMainFragmentAds();
            // The welcome page greets with the moving hand (MainActivity$6$1 restarts it), unless
            // applying at start has already moved on to another screen.
            mainFragment = getMainFragment();
            if (mainFragment != null) {
                mainFragment.initMovingHand();
            }
        }
        ApplyThemePage.updateDynamicButton(this);
    }

    /**
     * Goes on with the last stored settings, or with the built-in ones when none are stored.
     */
    public void handleError() {
        ServerResponse response = Utils.readServerResponseFromSharedPref(this);
        if (response == null) {
            // The built-in JSON means a failed request still goes on when no settings were ever
            // stored.
            response = new Gson().fromJson(BaseConstants.DEFAULT_SETTINGS_JSON, ServerResponse.class);
        }
        // Global gets the response here; handleSuccess itself does not set it.
        Global.setServerResponse(response);
        // Going through handleSuccess stores this response again and puts up the same screens as a
        // live reply would.
        handleSuccess(response);
    }

    public ServerResponse getServerResponse() {
        return serverResponse;
    }

    public boolean comingFromPlayStore() {
        // True only when the launching intent carries requiredAppIsInstalled set to true. A
        // missing extra reads as false.
        return getIntent().getBooleanExtra("requiredAppIsInstalled", false);
    }

    public boolean comingFromWallpaperSource() {
        // Only checks that the extra exists; its value is not read.
        return getIntent().hasExtra(BaseConstants.WALLPAPER_FULL_RES);
    }

    public void displayInterstitial(String action) {
        displayInterstitial(action, null);
    }

    public void displayInterstitial(String action, TMEInterstitial.ShowCloseListener listener) {
        // The settings decide per action. No entry, or a disabled one, shows nothing.
        InterstitialToogleResponse interstitial = Global.getInterstitialOnObject(action);
        if (interstitial != null && interstitial.enabled) {
            // Uses the preferred provider when one is set, otherwise any provider.
            String provider = interstitial.preferred != null ? interstitial.preferred : AdvertisingConsts.ADS_ANY_NAME;
            mTMEAdvertising.showInterstitial(provider, action, listener);
        } else if (listener != null) {
            listener.onClose();
        }
    }

    public void swapToFragment(BaseConstants.fragmentType type) {
        // Passes a null id, a null screenshot list and -1 for both numbers.
        swapToFragment(type, null, null, -1, -1);
    }

    public void swapToFragment(BaseConstants.fragmentType type, String id, List<String> screenshots, int first, int second) {
        Fragment fragment;
        String tag;
        // The case numbers follow the table in MainActivity$9, indexed by the type's ordinal. Any
        // value outside cases 1 to 7 returns without a transaction.
        switch (MainActivity$9.$SwitchMap$com$american$keyboardthemes$keyboardforhuaweip8$util$BaseConstants$fragmentType[type.ordinal()]) {
            case 1:
                fragment = new MainFragment();
                tag = BaseConstants.MAIN_FRAGMENT_TAG;
                break;
            case 2:
                fragment = new WallpapersFragment();
                tag = BaseConstants.WALLPAPERS_FRAGMENT_TAG;
                break;
            case 3:
                fragment = WallpaperPreviewFragment.newInstance(id);
                tag = BaseConstants.WALLPAPERS_PREVIEW_FRAGMENT_TAG;
                break;
            case 4:
                fragment = new TopThemesListFragment();
                tag = BaseConstants.TOP_THEMES_FRAGMENT_TAG;
                break;
            case 5:
                fragment = TopThemesPreviewFragment.newInstance(id, screenshots);
                tag = BaseConstants.TOP_THEMES_PREVIEW_FRAGMENT_TAG;
                break;
            case 6:
                fragment = new StickersListFragment();
                tag = BaseConstants.STICKER_LIST_FRAGMENT_TAG;
                break;
            case 7:
                fragment = new StickerDetailFragment();
                tag = BaseConstants.STICKER_DETAIL_FRAGMENT_TAG;
                break;
            default:
                return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The main screen replaces every fragment in the container and is never put on the back
        // stack.
        if (type == BaseConstants.fragmentType.MAIN_FRAGMENT) {
            transaction.replace(R.id.main_fragment_container, fragment, tag);
        } else {
            // A screen above the main one covers the screen below, which keeps its view (the main
            // screen its pages and carousel, and its launch extras acted on once). It goes on the
            // back stack, so Back returns from it, unless exit reached it.
            transaction.hide(getCurrentFragment()).add(R.id.main_fragment_container, fragment, tag);
            if (!leaving) {
                transaction.addToBackStack(tag);
            }
        }
        // Unlike commit, this does not throw when called after the activity's state is saved. In
        // that case the change may be lost if the activity is restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Reads the hyper_type extra. gofont, gosound and gobackground each open the Go keyboard with
     * their own target and request code; any other value, or none, does nothing.
     */
    void resolveIncomingIntent() {
        String hyperType = getIntent().getStringExtra("hyper_type");
        if ("gofont".equals(hyperType)) {
            Utils.openGoKeyboard(this, Utils.GO_KEYBOARD_FONTS, Utils.GO_REQUEST_FONT);
        } else if ("gosound".equals(hyperType)) {
            Utils.openGoKeyboard(this, Utils.GO_KEYBOARD_SOUNDS, Utils.GO_REQUEST_SOUND);
        } else if ("gobackground".equals(hyperType)) {
            Utils.openGoKeyboard(this, Utils.GO_KEYBOARD_BACKGROUND, Utils.GO_REQUEST_BACKGROUND);
        }
    }

    void overrideInterstitialBehaviour() {
        // Nothing in the settings or the code gives this step an effect.
    }

    void overrideWithHyperpushData() {
        // Nothing in the settings or the code gives this step an effect.
    }

    void checkForVip() {
        // Only a MainFragment on top is asked; any other screen skips the check.
        Fragment fragment = getCurrentFragment();
        if (fragment instanceof MainFragment) {
            ((MainFragment) fragment).customCheckForVip();
        }
    }

    void handleOneClosed() {
        // Only a dialog that is still showing is dismissed, so a repeated call does nothing and
        // isLoaderDismissed is set on the first one.
        if (loadingScreenDialog != null && loadingScreenDialog.isShowing()) {
            loadingScreenDialog.dismiss();
            isLoaderDismissed = true;
        }
    }

    /**
     * Tells once, when the server asks for it, that the app shows ads.
     */
    void showAdsIdentifier() {
        // serverResponse is null before handleSuccess, so no notice can show before the settings
        // arrive. The flag reads true while the preference is absent.
        if (serverResponse != null && serverResponse.showAdvertisingInfo
                && preferences.getBoolean(BaseConstants.IS_ADS_IDENTIFIER_FIRST_SHOW, true)) {
            // The flag is written false before the toast, so the notice shows at most once for as
            // long as the preferences last.
            preferences.edit().putBoolean(BaseConstants.IS_ADS_IDENTIFIER_FIRST_SHOW, false).apply();
            Toast.makeText(this, R.string.ads_notice, Toast.LENGTH_LONG).show();
        }
    }

    private Fragment getCurrentFragment() {
        // findFragmentById gives the fragment most recently added to the container. That is the
        // visible one, because each added screen hides the one below it.
        return getSupportFragmentManager().findFragmentById(R.id.main_fragment_container);
    }

    private BaseMainFragment getMainFragment() {
        Fragment fragment = getCurrentFragment();
        // Null whenever another screen is on top, even while the main fragment is still hidden
        // underneath.
        return fragment instanceof BaseMainFragment ? (BaseMainFragment) fragment : null;
    }

    private void initMainFragmentAds() {
        BaseMainFragment mainFragment = getMainFragment();
        // Needs both the main fragment on top and the settings. It is called from handleSuccess
        // and again on every resume, so whichever comes later starts the banner and native ad.
        if (mainFragment != null && serverResponse != null) {
            mainFragment.customInitBanner();
            mainFragment.customInitNativeAd();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The callback created in onCreate is handed back on each resume.
        mTMEAdvertising.onResume(mTMEAdvertisingCallback, this);
        Fragment fragment = getCurrentFragment();
        // Only the screen on top hears of the resume; hidden screens are skipped.
        if (fragment instanceof BaseMainFragment) {
            ((BaseMainFragment) fragment).customOnResume();
        } else if (fragment instanceof WallpapersFragment) {
            ((WallpapersFragment) fragment).customOnResume();
        } else if (fragment instanceof WallpaperPreviewFragment) {
            ((WallpaperPreviewFragment) fragment).customOnResume();
        } else if (fragment instanceof TopThemesListFragment) {
            ((TopThemesListFragment) fragment).customOnResume();
        } else if (fragment instanceof TopThemesPreviewFragment) {
            ((TopThemesPreviewFragment) fragment).customOnResume();
        } else if (fragment instanceof StickersListFragment) {
            ((StickersListFragment) fragment).customOnResume();
        } else if (fragment instanceof StickerDetailFragment) {
            ((StickerDetailFragment) fragment).customOnResume();
        }
        initMainFragmentAds();
    }

    @Override
    protected void onPause() {
        // Only the main and wallpaper screens have a pause hook. The advertising object pauses
        // before them, and super runs last.
        mTMEAdvertising.onPause();
        Fragment fragment = getCurrentFragment();
        if (fragment instanceof BaseMainFragment) {
            ((BaseMainFragment) fragment).customOnPause();
        } else if (fragment instanceof WallpapersFragment) {
            ((WallpapersFragment) fragment).customOnPause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Each receiver registered in onCreate is released here, each through the manager it was
        // registered with.
        unregisterReceiver(packageAddedReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(applyDismissAdReceiver);
        mTMEAdvertising.onDestroy();
        BaseMainFragment mainFragment = getMainFragment();
        if (mainFragment != null) {
            mainFragment.customOnDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        BaseMainFragment mainFragment = getMainFragment();
        // With back-stack entries, Back pops the top screen. With an empty stack and no main
        // fragment on top, the default action closes the activity.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0 || mainFragment == null) {
            super.onBackPressed();
        } else if (mainFragment.customOnBackPressed()) {
            leaving = true;
            swapToFragment(BaseConstants.fragmentType.TOP_THEMES_LIST_FRAGMENT);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment fragment = getCurrentFragment();
        // Results go only to a MainFragment on top.
        if (fragment instanceof MainFragment) {
            ((MainFragment) fragment).customOnActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The input-method picker takes the window focus; when the focus comes back and the keyboard
     * has just become the current one, the theme is applied.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (!hasFocus) {
            // Example: the theme is not active when the picker takes focus, so false is stored,
            // and when focus returns the main fragment is told. Had the theme been active, the
            // return does nothing.
            keyboardCurrentBeforeFocusLoss = ApplyUtils.isThemeActivated(this);
        } else if (!keyboardCurrentBeforeFocusLoss) {
            Fragment fragment = getCurrentFragment();
            if (fragment instanceof MainFragment) {
                ((MainFragment) fragment).customOnInputMethodPicked();
            }
        }
    }
}
