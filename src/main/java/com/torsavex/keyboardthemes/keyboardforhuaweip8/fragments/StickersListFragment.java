/*
 * Reports the Stickers_List_Screen analytics screen when customOnResume is called, and only if
 * isVisible() is true at that moment.
 */
package com.torsavex.keyboardthemes.keyboardforhuaweip8.fragments;

import android.support.v4.app.Fragment;

import com.torsavex.keyboardthemes.keyboardforhuaweip8.util.AnalyticsUtil;

public class StickersListFragment extends Fragment {
    public void customOnResume() {
        if (isVisible()) {
            AnalyticsUtil.getInstance().sendScreen("Stickers_List_Screen");
        }
    }
}
