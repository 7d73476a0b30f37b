package com.torsavex.keyboardthemes.keyboardforhuaweip8.util;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

/**
 * Hands a theme to the GO keyboard through its theme provider ("content://<go package>.theme").
 */
public class ApiGoForTheme {

    private static String goPackage = Constants.GO_KEYBOARD_PACKAGE_NAME;

    public static void setupAPI(String packageName) {
        goPackage = packageName;
    }

    /**
     * True when the keyboard's provider took the theme.
     */
    public static boolean applyTheme(Context context, String themePackage) {
        ContentValues values = new ContentValues();
        values.put("ThemePackage", themePackage);
        try {
            return context.getContentResolver().insert(Uri.parse("content://" + goPackage + ".theme"), values) != null;
        } catch (Exception e) {
            return false;
        }
    }
}
