/*
 * Holds the server response in a static field and answers the switches it carries: the first
 * dynamic button, per-action interstitial toggles, two banner lists and the moving-hand flag.
 * Every lookup returns null or false when the response, its advertising block or the list it reads
 * is missing, so callers may ask before any response arrives. buildSettingsRequest gathers the app
 * and device facts sent to the server, including a hex SHA-1 of the first signing certificate.
 */
package com.torsavex.keyboardthemes.keyboardforhuaweip8.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.torsavex.keyboardthemes.keyboardforhuaweip8.api.TypeOfSettings;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.api.request.SettingsRequest;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.api.response.BannersEnabledResponse;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.api.response.BannersToggleResponse;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.api.response.ButtonResponse;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.api.response.InterstitialToogleResponse;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.api.response.ServerResponse;

import java.security.MessageDigest;
import java.util.Locale;

/**
 * Holds the live server response and answers the switches it carries.
 */
public class Global {

    private static final int SETTINGS_VERSION = 1;

    /**
     * Written by setServerResponse; getDynamicButton also falls back to the stored copy through
     * Utils.currentResponse, while the other lookups read only this field.
     */
    private static ServerResponse serverResponse;

    public static void setServerResponse(ServerResponse response) {
        serverResponse = response;
    }

    public static ServerResponse getServerResponse() {
        return serverResponse;
    }

    /**
     * The first server button, read from the live response or else the stored one.
     */
    public static ButtonResponse getDynamicButton(Context context) {
        ServerResponse response = Utils.currentResponse(context);
        // An empty list is treated like a missing one, so get(0) is never reached with zero
        // buttons.
        if (response == null || response.buttons == null || response.buttons.isEmpty()) {
            return null;
        }
        return response.buttons.get(0);
    }

    public static InterstitialToogleResponse getInterstitialOnObject(String name) {
        if (serverResponse == null || serverResponse.advertising == null || serverResponse.advertising.interstitialsOn == null) {
            return null;
        }
        // Returns the first entry with the name, ignoring later duplicates. A disabled entry is
        // still returned, so callers must read its enabled flag.
        for (InterstitialToogleResponse interstitial : serverResponse.advertising.interstitialsOn) {
            if (name.equals(interstitial.name)) {
                return interstitial;
            }
        }
        return null;
    }

    /**
     * Reads bannersEnabled while isSmallBannerEnabled reads bannersOn; both answer the first
     * matching entry's flag and false when no entry has the name.
     */
    public static boolean isBannerEnabled(String name) {
        if (serverResponse == null || serverResponse.advertising == null || serverResponse.advertising.bannersEnabled == null) {
            return false;
        }
        for (BannersEnabledResponse banner : serverResponse.advertising.bannersEnabled) {
            if (name.equals(banner.name)) {
                return banner.enabled;
            }
        }
        return false;
    }

    public static boolean isSmallBannerEnabled(String name) {
        if (serverResponse == null || serverResponse.advertising == null || serverResponse.advertising.bannersOn == null) {
            return false;
        }
        for (BannersToggleResponse banner : serverResponse.advertising.bannersOn) {
            if (name.equals(banner.name)) {
                return banner.enabled;
            }
        }
        return false;
    }

    public static boolean isMovingHandEnabled() {
        return serverResponse != null && serverResponse.entrySwypeHand;
    }

    public static SettingsRequest buildSettingsRequest(Context context) {
        // Defaults that go out when package info or hashing fails: version 0 and an empty
        // signature.
        int versionCode = 0;
        String signature = "";
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            versionCode = info.versionCode;
            if (info.signatures != null && info.signatures.length > 0) {
                // Only the first certificate is hashed.
                signature = sha1Hex(info.signatures[0].toByteArray());
            }
        } catch (Exception e) {
            // No package info or no SHA-1: the request goes out without version and signature.
        }
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Null is replaced by an empty string, so the request never carries a null carrier.
        String carrier = telephonyManager != null ? telephonyManager.getNetworkOperatorName() : null;
        if (carrier == null) {
            carrier = "";
        }
        // 1 for a debuggable build and 0 otherwise, read from the app's own flags.
        int environment = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0 ? 1 : 0;
        Locale locale = Locale.getDefault();
        return new SettingsRequest(versionCode, TypeOfSettings.settings.getValue(), locale.getLanguage(), locale.getCountry(),
                carrier, environment, Build.MODEL, context.getResources().getDisplayMetrics().density, signature,
                context.getPackageName(), Build.VERSION.SDK_INT, SETTINGS_VERSION);
    }

    private static String sha1Hex(byte[] data) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-1").digest(data);
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            // %02x keeps leading zeros, so a byte of 10 becomes 0a; a negative byte such as -1
            // prints as ff because %x on a Byte uses its unsigned value. The 20 SHA-1 bytes
            // therefore always give 40 characters.
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
