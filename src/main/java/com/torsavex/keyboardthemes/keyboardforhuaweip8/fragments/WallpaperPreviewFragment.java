/*
 * Loads one image from the URL in its arguments into a full-size view. On a button tap it shows
 * the apply-wallpaper interstitial and sets the loaded bitmap as the device wallpaper. The bitmap
 * is taken from the view, so applying works only once the image has arrived, and a toast says
 * whether the wallpaper was set.
 */
package com.torsavex.keyboardthemes.keyboardforhuaweip8.fragments;

import android.app.WallpaperManager;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.MainActivity;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.R;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.util.AnalyticsUtil;

import java.io.IOException;

/**
 * Shows one wallpaper full screen with a button that sets it as the device wallpaper.
 */
public class WallpaperPreviewFragment extends Fragment {

    private static final String ARG_IMAGE_URL = "image_url";

    /**
     * Kept so that applyWallpaper can take the bitmap Picasso put into it.
     */
    private ImageView imageView;

    public static WallpaperPreviewFragment newInstance(String imageUrl) {
        WallpaperPreviewFragment fragment = new WallpaperPreviewFragment();
        Bundle args = new Bundle();
        args.putString(ARG_IMAGE_URL, imageUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wallpaper_preview, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        imageView = (ImageView) view.findViewById(R.id.wallpaper_preview_image);
        Picasso.with(getActivity()).load(getArguments().getString(ARG_IMAGE_URL)).into(imageView);
        Button applyButton = (Button) view.findViewById(R.id.btn_apply_wallpaper);
        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).displayInterstitial("btn_applywp");
                applyWallpaper();
            }
        });
    }

    private void applyWallpaper() {
        // Picasso sets a BitmapDrawable once the image has arrived; before that there is none.
        Drawable drawable = imageView.getDrawable();
        // Any other drawable, or none, fails this test, and the user is told the image is still
        // loading.
        if (!(drawable instanceof BitmapDrawable)) {
            Toast.makeText(getActivity(), R.string.wallpaper_still_loading, Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // setBitmap throws IOException when the wallpaper cannot be set, and that case gets
            // the not-applied toast.
            WallpaperManager.getInstance(getActivity()).setBitmap(((BitmapDrawable) drawable).getBitmap());
            Toast.makeText(getActivity(), R.string.wallpaper_applied, Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(getActivity(), R.string.wallpaper_not_applied, Toast.LENGTH_SHORT).show();
        }
    }

    public void customOnResume() {
        // Logged and reported only while this screen is visible.
        if (isVisible()) {
            Log.v("screen_log", "Wallpaper_Preview_Screen");
            AnalyticsUtil.getInstance().sendScreen("Wallpaper_Preview_Screen");
        }
    }
}
