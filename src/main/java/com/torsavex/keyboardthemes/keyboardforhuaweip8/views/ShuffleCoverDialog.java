/*
 * Shows a dialog that flips through the promoted themes' cover images. The constructor copies each
 * promoted theme's preview_image URL from the global server response. onStart either sets the
 * launcher icon or posts nextCover to a main-looper Handler, which loads one cover with Picasso
 * and reposts itself every CYCLE_MS. onStop removes the pending post, which ends the loop.
 */
package com.torsavex.keyboardthemes.keyboardforhuaweip8.views;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.R;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.api.response.PromotedThemesResponse;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.api.response.ServerResponse;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.util.Global;

import java.util.ArrayList;
import java.util.List;

/**
 * Cycles through the promoted themes' covers every 300 ms while showing; the app icon stands in
 * when there are no themes.
 */
public class ShuffleCoverDialog extends Dialog {
    private static final long CYCLE_MS = 300;

    private final ImageView cover;
    private final List<String> covers = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Position of the next cover to load. It is kept across stop and start, so a reopened dialog
     * resumes where it stopped.
     */
    private int index;

    private final Runnable nextCover = new Runnable() {
        @Override
        public void run() {
            // Without a placeholder the previous cover stays until the next one is loaded.
            Picasso.with(getContext()).load(covers.get(index)).noPlaceholder().into(cover);
            // Wraps after the last cover: with 3 covers the index runs 0, 1, 2, 0. The runnable is
            // only posted when covers is non-empty, so the modulo never divides by zero.
            index = (index + 1) % covers.size();
            handler.postDelayed(this, CYCLE_MS);
        }
    };

    public ShuffleCoverDialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_shuffle_cover);
        cover = (ImageView) findViewById(R.id.shuffle_cover_image);
        ServerResponse response = Global.getServerResponse();
        if (response != null && response.promoted != null) {
            for (PromotedThemesResponse theme : response.promoted) {
                covers.add(theme.preview_image);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (covers.isEmpty()) {
            cover.setImageResource(R.mipmap.ic_launcher);
        } else {
            handler.post(nextCover);
        }
    }

    @Override
    protected void onStop() {
        // Without this the runnable would keep reposting itself and loading images after the
        // dialog is hidden.
        handler.removeCallbacks(nextCover);
        super.onStop();
    }
}
