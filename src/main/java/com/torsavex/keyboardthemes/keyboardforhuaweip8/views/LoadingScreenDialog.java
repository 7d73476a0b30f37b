package com.torsavex.keyboardthemes.keyboardforhuaweip8.views;

import android.app.Dialog;
import android.view.Window;

import com.torsavex.keyboardthemes.keyboardforhuaweip8.MainActivity;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.R;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.advertising.TMEInterstitial;

/**
 * Shown while the first ads load. The listener given here dismisses the dialog when the "open"
 * interstitial is shown or skipped.
 */
public class LoadingScreenDialog extends Dialog {
    private final MainActivity activity;
    private final TMEInterstitial.ShowCloseListener onDone;
    private boolean loadingEnded;

    public LoadingScreenDialog(MainActivity activity, TMEInterstitial.ShowCloseListener onDone) {
        super(activity);
        this.activity = activity;
        this.onDone = onDone;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading_screen);
        setCancelable(false);
    }

    public void adLoaded() {
        // Every ready or failed ad calls this; only the first one ends the loading.
        if (loadingEnded) {
            return;
        }
        loadingEnded = true;
        activity.displayInterstitial("open", onDone);
    }
}
