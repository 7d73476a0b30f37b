/*
 * Inflates the custom background page and wires its button so that each click logs and reports the
 * "Background_Screen_Afk" screen through AnalyticsUtil, then calls openBackgrounds, a hook that
 * subclasses override.
 */
package com.torsavex.keyboardthemes.keyboardforhuaweip8.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.torsavex.keyboardthemes.keyboardforhuaweip8.R;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.util.AnalyticsUtil;

public class BaseCustomBackgroundPage extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.custom_background_page_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Button btnBackground = (Button) view.findViewById(R.id.user_custom_button);
        btnBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.v("screen_log", "Background_Screen_Afk");
                AnalyticsUtil.getInstance().sendScreen("Background_Screen_Afk");
                openBackgrounds();
            }
        });
    }

    /**
     * Empty here, so in this class a click only logs and sends the analytics screen.
     */
    protected void openBackgrounds() {

    }
}
