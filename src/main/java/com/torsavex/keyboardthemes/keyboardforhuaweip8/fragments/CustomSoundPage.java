/*
 * Opens the sound screen of the keyboard app whose package name DynamicPackageName currently
 * returns. For the first listed package it also records a "gosound" flag in the
 * "hyperpush_clicked" preferences. MainFragment adds this page to its pager next to the font and
 * background pages.
 */
package com.torsavex.keyboardthemes.keyboardforhuaweip8.fragments;

import android.content.Context;
import android.content.SharedPreferences;

import com.torsavex.keyboardthemes.keyboardforhuaweip8.util.DynamicPackageName;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.util.Utils;

public class CustomSoundPage extends BaseCustomSoundPage {
    @Override
    protected void openSounds() {
        // A package name that matches neither case falls through the switch, so nothing is opened.
        switch (DynamicPackageName.getInstance().getPackageName()) {
            case "com.jb.emoji.gokeyboard":
                openGoSounds();
                break;
            case "com.jb.gokeyboard.theme.twamericankeyboard":
                openAmericanSounds();
                break;
        }

    }

    private void openGoSounds() {
        Utils.openGoKeyboard(getActivity(), Utils.GO_KEYBOARD_SOUNDS, Utils.GO_REQUEST_SOUND);
        // Uses the same preferences file as the font page, so both click flags sit side by side
        // under different keys.
        SharedPreferences.Editor editor = getActivity().getSharedPreferences("hyperpush_clicked", Context.MODE_PRIVATE).edit();
        editor.putBoolean("gosound", true);
        editor.commit();
    }

    private void openAmericanSounds() {
    }
}
