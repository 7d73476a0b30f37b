/*
 * ContentObserver on the secure ENABLED_INPUT_METHODS setting, started by
 * ApplyUtils.checkIfRequiredApp just before it sends the user to the input-method settings. On
 * each change it reruns ApplyUtils.isKeyboardEnabled and, once that is true, brings MainActivity
 * to the front and unregisters itself, so one startObserving call leads to at most one relaunch.
 */
package com.torsavex.keyboardthemes.keyboardforhuaweip8.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.inputmethod.InputMethodManager;

import com.torsavex.keyboardthemes.keyboardforhuaweip8.MainActivity;

/**
 * Watches the enabled input methods while the user is in the input-method settings; once the
 * keyboard is enabled it brings MainActivity back and stops.
 */
public class KeyboardEnabledObserver extends ContentObserver {

    private final Activity activity;

    public KeyboardEnabledObserver(Activity activity) {
        // The main looper delivers onChange on the UI thread.
        super(new Handler(Looper.getMainLooper()));
        this.activity = activity;
    }

    public void startObserving() {
        activity.getContentResolver().registerContentObserver(
                Settings.Secure.getUriFor(Settings.Secure.ENABLED_INPUT_METHODS), false, this);
    }

    @Override
    public void onChange(boolean selfChange) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (ApplyUtils.isKeyboardEnabled(imm)) {
            Intent intent = new Intent(activity, MainActivity.class);
            // REORDER_TO_FRONT reuses an existing MainActivity instead of stacking another;
            // NEW_TASK lets the start go through while the settings screen is in front.
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
            // Unregistering happens only after success; changes that leave the keyboard disabled
            // keep the observer listening.
            activity.getContentResolver().unregisterContentObserver(this);
        }
    }
}
