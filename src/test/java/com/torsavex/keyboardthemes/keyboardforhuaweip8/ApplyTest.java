/*
 * Tests of the apply button for each state of the target keyboard: not installed, installed but
 * not enabled, enabled but not the current input method, and fully set up, plus offline and
 * install-from-store flows. launchAndTapApply moves to the apply page and clicks btnApplyTheme.
 * Results are read from the next started intent, from the rows KeyboardProvider recorded as
 * inserted under KEYBOARD, from the fragment in the container, and from dialogs and notifications.
 * Some tests then change input method settings or window focus to drive what happens when the user
 * returns.
 */
package com.torsavex.keyboardthemes.keyboardforhuaweip8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import com.torsavex.keyboardthemes.keyboardforhuaweip8.fragments.BaseMainFragment;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.fragments.MainFragment;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.fragments.TopThemesListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Collections;

import standin.keyboard.KeyboardProvider;

public class ApplyTest extends AppTest {

    /** Launches, waits for the loader, goes to the apply page and taps its apply button. */
    MainActivity launchAndTapApply(Intent intent) throws Exception {
        final MainActivity activity = launchMain(intent);
        // The pager is switched only after the loader has closed, as in the other test classes.
        waitUntil(() -> !activity.loadingScreenDialog.isShowing());
        BaseMainFragment main = mainFragment(activity);
        main.viewPager.setCurrentItem(main.pages.size() - 1);
        idle();
        activity.findViewById(R.id.btnApplyTheme).performClick();
        return activity;
    }

    @Test
    public void applyWithoutTheKeyboardOpensTheServersInstallLink() throws Exception {
        MainActivity activity = launchAndTapApply(null);
        // With nothing installed, the tap opens the store page for KEYBOARD.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.parse("market://details?id=com.redraw.keyboard"), started.getData());
    }

    @Test
    public void applyWithTheKeyboardNotEnabledOpensInputSettingsAndComesBackOnceEnabled() throws Exception {
        installKeyboard(KEYBOARD, false, false);
        MainActivity activity = launchAndTapApply(null);
        // Not enabled: the tap opens the input method settings and sets isFullStepBehaviour, which
        // AppTest resets before each test.
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertTrue(MainActivity.isFullStepBehaviour);

        InputMethodManager imm = (InputMethodManager) context.getSystemService(INPUT);
        // Enabling the keyboard and then notifying the ENABLED_INPUT_METHODS settings URI leads to
        // MainActivity being started again, as the last assertion checks.
        shadowOf(imm).setEnabledInputMethodInfoList(Collections.singletonList(
                new InputMethodInfo(KEYBOARD, KEYBOARD + ".KeyboardService", "Keyboard", null)));
        context.getContentResolver().notifyChange(Settings.Secure.getUriFor(Settings.Secure.ENABLED_INPUT_METHODS), null);
        idle();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void applyWithTheKeyboardEnabledButNotCurrentAppliesOnceItIsPicked() throws Exception {
        installKeyboard(KEYBOARD, true, false);
        // Insert counts are compared against this baseline rather than absolute values.
        int before = KeyboardProvider.inserted(KEYBOARD).size();
        MainActivity activity = launchAndTapApply(null);
        // Enabled but not current: nothing is started and nothing is inserted yet.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(before, KeyboardProvider.inserted(KEYBOARD).size());

        // Losing focus, making KEYBOARD the default input method with the same id installKeyboard
        // builds, then regaining focus applies the theme with exactly one insert.
        activity.onWindowFocusChanged(false);
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD,
                KEYBOARD + "/.KeyboardService");
        activity.onWindowFocusChanged(true);
        assertEquals(before + 1, KeyboardProvider.inserted(KEYBOARD).size());
    }

    @Test
    public void applyWithEverythingSetHandsTheThemeOverAndShowsTheTopThemes() throws Exception {
        installKeyboard(KEYBOARD, true, true);
        final MainActivity activity = launchAndTapApply(null);
        // The last inserted row carries this app's package under PackageName.
        assertEquals(context.getPackageName(),
                KeyboardProvider.inserted(KEYBOARD).get(KeyboardProvider.inserted(KEYBOARD).size() - 1).getAsString("PackageName"));
        waitUntil(() -> current(activity) instanceof TopThemesListFragment);
    }

    @Test
    public void applyWithNoInterstitialReadyShowsTheTopThemesStraightAway() throws Exception {
        installKeyboard(KEYBOARD, true, true);
        // Both ad libraries fail their loads, so no interstitial is ready and the list shows after
        // a single idle.
        com.facebook.ads.AdSettings.failLoads = true;
        com.google.android.gms.ads.AdRequest.failLoads = true;
        MainActivity activity = launchAndTapApply(null);
        assertTrue(activity.mTMEAdvertising.noneShown());
        idle();
        assertTrue(current(activity) instanceof TopThemesListFragment);
    }

    @Test
    public void applyOfflineShowsTheSuccessDialogAndNotification() throws Exception {
        installKeyboard(KEYBOARD, true, true);
        // Offline, applying shows the success dialog and posts exactly one notification.
        goOffline();
        launchAndTapApply(null);
        assertEquals(context.getString(R.string.dialog_apply_successfully), dialogText(latestDialog()));
        NotificationManager notifications = (NotificationManager) context.getSystemService(NOTIFICATION);
        assertEquals(1, shadowOf(notifications).size());
    }

    @Test
    public void keyboardInstalledFromTheStoreRestartsTheAppWhichAppliesAtOnce() throws Exception {
        MainActivity activity = launchMain(null);
        installKeyboard(KEYBOARD, true, true);
        // The package-added broadcast arrives after the keyboard is installed and enabled; the
        // restart intent it triggers carries requiredAppIsInstalled set to true.
        context.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + KEYBOARD)));
        idle();
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertTrue(restart.getBooleanExtra("requiredAppIsInstalled", false));

        int before = KeyboardProvider.inserted(KEYBOARD).size();
        // Launching with that restart intent applies without any tap, adding one row.
        launchMain(restart);
        assertEquals(before + 1, KeyboardProvider.inserted(KEYBOARD).size());
    }

    @Test
    public void backFromTheListAfterTheStoreArrivalReturnsToTheMainScreenWithoutApplyingAgain() throws Exception {
        installKeyboard(KEYBOARD, true, true);
        int before = KeyboardProvider.inserted(KEYBOARD).size();
        // Launched directly with requiredAppIsInstalled, the app applies once and shows
        // TopThemesListFragment; back returns to MainFragment and the count stays at before + 1,
        // so back does not apply again.
        final MainActivity activity = launchMain(new Intent(context, MainActivity.class).putExtra("requiredAppIsInstalled", true));
        waitUntil(() -> current(activity) instanceof TopThemesListFragment);
        activity.onBackPressed();
        idle();
        assertTrue(current(activity) instanceof MainFragment);
        assertEquals(before + 1, KeyboardProvider.inserted(KEYBOARD).size());
    }

    static final String INPUT = android.content.Context.INPUT_METHOD_SERVICE;
    static final String NOTIFICATION = android.content.Context.NOTIFICATION_SERVICE;
}
