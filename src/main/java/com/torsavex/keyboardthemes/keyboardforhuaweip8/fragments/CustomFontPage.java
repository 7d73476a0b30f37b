/*
 * Opens the font screen of the keyboard app whose package name DynamicPackageName currently
 * returns. For the first listed package it also records a "gofont" flag in the "hyperpush_clicked"
 * preferences. MainFragment adds this page to its pager as one of the customization pages.
 */
package com.torsavex.keyboardthemes.keyboardforhuaweip8.fragments;

import android.content.Context;
import android.content.SharedPreferences;

import com.torsavex.keyboardthemes.keyboardforhuaweip8.util.DynamicPackageName;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.util.Utils;

public class CustomFontPage extends BaseCustomFontPage {

    @Override
    protected void openFonts() {
        // A package name that matches neither case falls through the switch, so nothing is opened.
        switch (DynamicPackageName.getInstance().getPackageName()) {
            case "com.jb.emoji.gokeyboard":
                openGoFonts();
                break;
            case "com.jb.gokeyboard.theme.twamericankeyboard":
                openAmericanFonts();
                break;
        }
    }

    private void openGoFonts() {
        Utils.openGoKeyboard(getActivity(), Utils.GO_KEYBOARD_FONTS, Utils.GO_REQUEST_FONT);
        // commit() writes the flag to storage synchronously on the calling thread and reports
        // success. apply() would write it in the background instead.
        SharedPreferences.Editor editor = getActivity().getSharedPreferences("hyperpush_clicked", Context.MODE_PRIVATE).edit();
        editor.putBoolean("gofont", true);
        editor.commit();
    }

    private void openAmericanFonts () {

    }

}
