/*
 * Holds a table from each fragmentType ordinal to a case number, 1 for MAIN_FRAGMENT up to 7 for
 * STICKER_DETAIL_FRAGMENT. It is filled once, when the class is first loaded.
 */
package com.torsavex.keyboardthemes.keyboardforhuaweip8;

import com.torsavex.keyboardthemes.keyboardforhuaweip8.util.BaseConstants;

// Maps fragment types to switch case indices used by MainActivity.
class MainActivity$9 {
    /**
     * Sized to the enum's value count, so every ordinal is a valid index; a constant not assigned
     * below keeps the default 0.
     */
    static final /* synthetic */ int[] $SwitchMap$com$american$keyboardthemes$keyboardforhuaweip8$util$BaseConstants$fragmentType = new int[BaseConstants.fragmentType.values().length];

    static {
        // Each entry has its own try, so a constant missing at run time throws NoSuchFieldError
        // for that entry only: its slot stays 0 and the other entries are still filled. Example:
        // if TOP_THEMES_LIST_FRAGMENT had ordinal 3, slot 3 would hold 4.
        try {
            $SwitchMap$com$american$keyboardthemes$keyboardforhuaweip8$util$BaseConstants$fragmentType[BaseConstants.fragmentType.MAIN_FRAGMENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$american$keyboardthemes$keyboardforhuaweip8$util$BaseConstants$fragmentType[BaseConstants.fragmentType.WALLPAPER_LIST_FRAGMENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$american$keyboardthemes$keyboardforhuaweip8$util$BaseConstants$fragmentType[BaseConstants.fragmentType.WALLPAPER_PREVIEW_FRAGMENT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$american$keyboardthemes$keyboardforhuaweip8$util$BaseConstants$fragmentType[BaseConstants.fragmentType.TOP_THEMES_LIST_FRAGMENT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$american$keyboardthemes$keyboardforhuaweip8$util$BaseConstants$fragmentType[BaseConstants.fragmentType.TOP_THEMES_PREVIEW_FRAGMENT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$american$keyboardthemes$keyboardforhuaweip8$util$BaseConstants$fragmentType[BaseConstants.fragmentType.STICKER_LIST_FRAGMENT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$american$keyboardthemes$keyboardforhuaweip8$util$BaseConstants$fragmentType[BaseConstants.fragmentType.STICKER_DETAIL_FRAGMENT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
    }
}
