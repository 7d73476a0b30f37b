/*
 * Reports the Stickers_Detail_Screen analytics screen from customOnResume, but only while
 * isVisible() is true, so hidden or detached instances send nothing.
 */
package com.torsavex.keyboardthemes.keyboardforhuaweip8.fragments;

import android.support.v4.app.Fragment;

import com.torsavex.keyboardthemes.keyboardforhuaweip8.util.AnalyticsUtil;

public class StickerDetailFragment extends Fragment {
    public void customOnResume() {
        if (isVisible()) {
            AnalyticsUtil.getInstance().sendScreen("Stickers_Detail_Screen");
        }
    }

    public void loadGif(int position) {
    }

    public void loadStaticGif(int position) {
    }
}
