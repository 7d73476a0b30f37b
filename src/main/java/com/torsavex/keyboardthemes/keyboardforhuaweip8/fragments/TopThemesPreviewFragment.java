/*
 * Lays a theme's screenshots out in a row and wires a button to open the theme's store page.
 * newInstance puts the package name and screenshot URLs into the arguments. onViewCreated reads
 * them back and builds one image view per URL, each filled by Picasso.
 */
package com.torsavex.keyboardthemes.keyboardforhuaweip8.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.squareup.picasso.Picasso;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.R;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.util.AnalyticsUtil;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a theme's screenshots side by side with a button to its store page.
 */
public class TopThemesPreviewFragment extends Fragment {

    private static final String ARG_PACKAGE_NAME = "package_name";
    private static final String ARG_SCREENSHOTS = "screenshots";

    public static TopThemesPreviewFragment newInstance(String packageName, List<String> screenshots) {
        TopThemesPreviewFragment fragment = new TopThemesPreviewFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PACKAGE_NAME, packageName);
        // A Bundle holds a string list only as an ArrayList, so the list is copied into one.
        args.putStringArrayList(ARG_SCREENSHOTS, new ArrayList<>(screenshots));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_top_theme_preview, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final String packageName = getArguments().getString(ARG_PACKAGE_NAME);
        LinearLayout container = (LinearLayout) view.findViewById(R.id.screenshots_container);
        // 8 dp converted to pixels and truncated: density 2.0 gives 16, density 1.5 gives 12.
        int margin = (int) (8 * getResources().getDisplayMetrics().density);
        for (String url : getArguments().getStringArrayList(ARG_SCREENSHOTS)) {
            ImageView screenshot = new ImageView(getActivity());
            screenshot.setAdjustViewBounds(true);
            // Height fills the container, and adjustViewBounds lets the width follow the image's
            // aspect ratio once it has loaded.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.setMargins(margin, margin, margin, margin);
            // Views are added in URL order before their images load, and each stays empty until
            // Picasso sets its bitmap.
            container.addView(screenshot, params);
            Picasso.with(getActivity()).load(url).into(screenshot);
        }
        Button openStore = (Button) view.findViewById(R.id.btn_open_store);
        openStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the package name read from the arguments. This button shows no
                // interstitial.
                Utils.openStore(packageName, getActivity());
            }
        });
    }

    public void customOnResume() {
        // Reported only while this screen is shown, not while hidden under another.
        if (isVisible()) {
            Log.v("screen_log", "Top_Themes_Preview_Screen");
            AnalyticsUtil.getInstance().sendScreen("Top_Themes_Preview_Screen");
        }
    }
}
