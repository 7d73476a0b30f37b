/*
 * Base class for the Robolectric tests of the app. Before each test it starts a fresh
 * ThemeApiServer, points the theme.api.url and theme.harvester.url properties at it, puts the
 * static flags, the Experiments singleton and Global's response back to known values, and
 * registers KeyboardProvider under the two keyboard authorities. After each test it stops the
 * server. Subclasses set up the device through installKeyboard and goOffline, launch through
 * launchMain, which polls with waitUntil, and then read the screen through current, mainFragment,
 * latestDialog and dialogText.
 */
package com.torsavex.keyboardthemes.keyboardforhuaweip8;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;


import com.torsavex.keyboardthemes.keyboardforhuaweip8.api.response.ProviderResponse;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.fragments.BaseMainFragment;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.util.DynamicPackageName;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.util.Experiments;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.util.Global;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import standin.keyboard.KeyboardProvider;
import standin.server.ThemeApiServer;

/**
 * Runs the app under Robolectric against the stand-ins: the theme API server on this machine and
 * the keyboard apps. The app's static state is reset before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Default target package: DynamicPackageName is set to it and KeyboardProvider is registered
     * under it as authority in each setup.
     */
    static final String KEYBOARD = "com.redraw.keyboard";
    /**
     * Its provider authority is this package plus ".theme", not the bare package.
     */
    static final String GO_KEYBOARD = "com.jb.emoji.gokeyboard";

    ThemeApiServer server;
    Context context;

    @Before
    public void startStandIns() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // A new server is started for each test and stopped in stopStandIns, so server.url() and
        // server.events() in a test refer to that test's own instance.
        server = ThemeApiServer.start();
        // Both URL properties must be set before any activity is built, which is why launchMain is
        // only ever called after this setup.
        System.setProperty("theme.api.url", server.url());
        System.setProperty("theme.harvester.url", server.url());
        // Global keeps the response statically, so it is cleared here; otherwise
        // interstitialsShown and the tests that edit the response could see an earlier test's
        // data.
        Global.setServerResponse(null);
        DynamicPackageName.getInstance().setPackageName(KEYBOARD);
        // The singleton field is nulled through reflection so the next access builds a new
        // Experiments; if the field is renamed, getDeclaredField throws NoSuchFieldException and
        // every test fails in setup.
        Field experiments = Experiments.class.getDeclaredField("instance");
        experiments.setAccessible(true);
        experiments.set(null, null);
        // Tests change these statics, for example ApplyTest sets both failLoads flags to true and
        // expects isFullStepBehaviour to become true, so each is put back here before every test.
        MainActivity.withFacebook = true;
        com.facebook.ads.AdSettings.failLoads = false;
        com.google.android.gms.ads.AdRequest.failLoads = false;
        MainActivity.isGoPreparedFromTheBeginning = false;
        MainActivity.isFullStepBehaviour = false;
        Robolectric.setupContentProvider(KeyboardProvider.class, KEYBOARD);
        Robolectric.setupContentProvider(KeyboardProvider.class, GO_KEYBOARD + ".theme");
    }

    @After
    public void stopStandIns() {
        server.stop();
    }

    /** Installs a keyboard app with its input method, enabled and current as asked. */
    void installKeyboard(String pkg, boolean enabled, boolean current) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        shadowOf(context.getPackageManager()).installPackage(info);
        // Android builds the id from the component as "pkg/.KeyboardService", so for KEYBOARD it
        // is "com.redraw.keyboard/.KeyboardService", the string ApplyTest later writes as the
        // default input method.
        InputMethodInfo ime = new InputMethodInfo(pkg, pkg + ".KeyboardService", "Keyboard", null);
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Both lists are set to this one method rather than added to.
        shadowOf(imm).setInputMethodInfoList(Collections.singletonList(ime));
        shadowOf(imm).setEnabledInputMethodInfoList(enabled ? Collections.singletonList(ime) : Collections.<InputMethodInfo>emptyList());
        // When not current, a different id is stored, so the keyboard is installed and possibly
        // enabled but not the default.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD,
                current ? ime.getId() : "com.example.other/.Ime");
    }

    void goOffline() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the tests model having no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    /** Runs the main looper until the condition holds, waiting for work on other threads. */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds of 10 ms sleep, about five seconds plus looper time, before failing;
        // the sleep lets background threads post their results, and idle runs those posts on the
        // main looper before each check.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("condition not reached");
    }

    /**
     * Runs only tasks already due; delayed tasks such as carousel scrolling need idleFor with a
     * duration.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Launches MainActivity and waits until the settings have arrived and the main screen shows. */
    MainActivity launchMain(Intent intent) throws InterruptedException {
        // setup() drives the activity through its lifecycle up to resumed and visible; a null
        // intent becomes a plain launch intent.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                intent == null ? new Intent(context, MainActivity.class) : intent).setup();
        final MainActivity activity = controller.get();
        // Both must hold: the settings reached the activity and a fragment is in the container.
        waitUntil(() -> activity.getServerResponse() != null && current(activity) != null);
        // Flushes work posted by the step that made the condition true.
        idle();
        return activity;
    }

    /** Interstitials shown so far: each show raises its provider's priority by its change. */
    static int interstitialsShown() {
        // Requires Global's response, so it only works after a launch; example: start 10, change
        // 5, current 20 gives (20 - 10) / 5 = 2 shows for that provider, and a change of 0 would
        // throw ArithmeticException.
        int shows = 0;
        for (ProviderResponse provider : Global.getServerResponse().advertising.providers) {
            shows += (provider.priority.current - provider.priority.start) / provider.priority.change;
        }
        return shows;
    }

    static Fragment current(MainActivity activity) {
        // Null until a fragment has been added to the container.
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_fragment_container);
    }

    static BaseMainFragment mainFragment(MainActivity activity) {
        // Throws ClassCastException while a pushed screen such as WallpapersFragment is current.
        return (BaseMainFragment) current(activity);
    }

    static String dialogText(Dialog dialog) {
        TextView message = dialog.findViewById(android.R.id.message);
        // Gives an empty string when the dialog has no android.R.id.message view, so comparisons
        // fail instead of throwing.
        return message == null ? "" : message.getText().toString();
    }

    static Dialog latestDialog() {
        // Null when no dialog has been shown.
        return ShadowDialog.getLatestDialog();
    }
}
