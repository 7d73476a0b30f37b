/*
 * Opens a background picker chosen by the package name that DynamicPackageName reports at runtime.
 * One name maps to an empty handler. The other opens an external keyboard's background screen and
 * records the click; any other name does nothing.
 */
package com.torsavex.keyboardthemes.keyboardforhuaweip8.fragments;

import android.content.Context;
import android.content.SharedPreferences;

import com.torsavex.keyboardthemes.keyboardforhuaweip8.util.DynamicPackageName;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.util.Utils;

public class CustomBackgroundPage extends BaseCustomBackgroundPage {
    @Override
    protected void openBackgrounds() {
        switch (DynamicPackageName.getInstance().getPackageName()) {
            case "com.jb.gokeyboard.theme.twamericankeyboard":
                openAmericanBackgrounds();
                break;
            case "com.jb.emoji.gokeyboard":
                openGoBackgrounds();
                break;
            default:
                break;
        }
    }

    private void openAmericanBackgrounds() {

    }

    private void openGoBackgrounds() {
        Utils.openGoKeyboard(getActivity(), Utils.GO_KEYBOARD_BACKGROUND, Utils.GO_REQUEST_BACKGROUND);
        // commit writes the "gobackground" flag synchronously to the private "hyperpush_clicked"
        // preferences.
        SharedPreferences.Editor editor = getActivity().getSharedPreferences("hyperpush_clicked", Context.MODE_PRIVATE).edit();
        editor.putBoolean("gobackground", true);
        editor.commit();
    }
}
