/*
 * Static helpers that launch outside screens: the keyboard's customization screens, a store
 * listing with a web fallback, and the server's more-themes and button links, plus network and
 * package checks. currentResponse prefers the live response in Global and otherwise parses the
 * copy stored as JSON in shared preferences. newPrt rewrites the promoted-theme list for the
 * carousel_cover experiment, and generateRandomPositionsAds picks random sorted ad slots.
 */
package com.torsavex.keyboardthemes.keyboardforhuaweip8.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.google.gson.Gson;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.MainActivity;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.R;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.api.response.ButtonResponse;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.api.response.Experiment;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.api.response.PromotedThemesResponse;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.api.response.ServerResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Utils {

    // Intent actions of the GO keyboard's customization screens.
    public static final String GO_KEYBOARD_FONTS = Constants.GO_KEYBOARD_PACKAGE_NAME + ".FONTS";
    public static final String GO_KEYBOARD_SOUNDS = Constants.GO_KEYBOARD_PACKAGE_NAME + ".SOUNDS";
    public static final String GO_KEYBOARD_BACKGROUND = Constants.GO_KEYBOARD_PACKAGE_NAME + ".BACKGROUND";

    /**
     * Distinct request codes, so a result handler can tell the three customization screens apart.
     */
    public static final int GO_REQUEST_FONT = 1001;
    public static final int GO_REQUEST_SOUND = 1002;
    public static final int GO_REQUEST_BACKGROUND = 1003;

    private static final String SERVER_RESPONSE_KEY = "server_response";
    private static final String FACEBOOK_PACKAGE_NAME = "com.facebook.katana";

    public static void openGoKeyboard(Activity activity, String screen, int requestCode) {
        try {
            // setPackage limits the intent to the keyboard package; when no activity there handles
            // it, a toast is shown instead of the exception propagating.
            activity.startActivityForResult(new Intent(screen).setPackage(Constants.GO_KEYBOARD_PACKAGE_NAME), requestCode);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, R.string.not_found_error, Toast.LENGTH_SHORT).show();
        }
    }

    public static boolean haveNetworkConnection(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network gives null, which counts as offline.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public static void openStore(String packageName, Activity activity) {
        try {
            // market: opens the store app; when no app handles it, the same package id goes to the
            // web listing.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    public static void moreApps(Activity activity) {
        ServerResponse response = currentResponse(activity);
        // Returns silently when there is no response or no more_themes entry.
        if (response == null || response.more_themes == null) {
            return;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(response.more_themes.play)));
        } catch (ActivityNotFoundException e) {
            // The play link is tried first and the web link only when no activity handles it.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(response.more_themes.web)));
        }
    }

    public static void openDynamicButton(Activity activity, ButtonResponse buttonResponse) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(buttonResponse.url)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, R.string.not_found_error, Toast.LENGTH_SHORT).show();
        }
    }

    public static void rateUs(Activity activity) {
        // Rating opens this app's own store listing.
        openStore(activity.getPackageName(), activity);
    }

    public static boolean isFacebookInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(FACEBOOK_PACKAGE_NAME, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The response MainActivity stored as Gson JSON, or null when none is stored.
     */
    public static ServerResponse readServerResponseFromSharedPref(Context context) {
        // A missing key gives null; the JSON is parsed into a new ServerResponse on every call,
        // nothing is cached.
        String json = PreferenceManager.getDefaultSharedPreferences(context).getString(SERVER_RESPONSE_KEY, null);
        if (json == null) {
            return null;
        }
        return new Gson().fromJson(json, ServerResponse.class);
    }

    /**
     * A new list of the promoted themes. With an experiment, the theme whose package is the
     * experiment's package_name attribute is replaced by a copy showing the experiment's cover.
     */
    public static List<PromotedThemesResponse> newPrt(MainActivity activity, List<PromotedThemesResponse> themes, Experiment experiment) {
        // Always a new list, even for null input, so adding to or removing from it leaves the
        // caller's list alone.
        List<PromotedThemesResponse> result = new ArrayList<>();
        if (themes == null) {
            return result;
        }
        String experimentPackage = experiment != null ? experiment.getAttribute("package_name") : null;
        for (PromotedThemesResponse theme : themes) {
            // Only the matching theme is copied and the others are shared with the input; themes a
            // and b with experiment package b give [a, copy of b whose preview_image is
            // experiment.value].
            if (experimentPackage != null && experimentPackage.equals(theme.package_name)) {
                // Copying rather than editing in place keeps the original theme's cover for other
                // holders of the input list.
                PromotedThemesResponse copy = new PromotedThemesResponse();
                copy.theme_id = theme.theme_id;
                copy.experiment_variant_id = theme.experiment_variant_id;
                copy.preview_image = experiment.value;
                copy.name = theme.name;
                copy.googleplay_url = theme.googleplay_url;
                copy.package_name = theme.package_name;
                copy.screenshots = theme.screenshots;
                result.add(copy);
            } else {
                result.add(theme);
            }
        }
        return result;
    }

    /**
     * Up to count distinct positions in [from, to], ascending.
     */
    public static List<Integer> generateRandomPositionsAds(int from, int to, int count) {
        List<Integer> positions = new ArrayList<>();
        // Inclusive range; from greater than to gives no candidates and an empty result.
        for (int i = from; i <= to; i++) {
            positions.add(i);
        }
        Collections.shuffle(positions);
        // Count is clamped to the range size: from 2, to 4, count 5 returns all of 2, 3 and 4. A
        // negative count makes subList throw IndexOutOfBoundsException.
        List<Integer> result = new ArrayList<>(positions.subList(0, Math.min(count, positions.size())));
        // Sorting after the shuffle returns the random picks in ascending order, so [5, 2] becomes
        // [2, 5].
        Collections.sort(result);
        return result;
    }

    /**
     * The live response, or else the stored one.
     */
    public static ServerResponse currentResponse(Context context) {
        // The live response wins; the stored copy is read only while none has been set.
        ServerResponse response = Global.getServerResponse();
        return response != null ? response : readServerResponseFromSharedPref(context);
    }
}
