/*
 * Static builders for the app's alert dialogs and one timed view toggle. Each dialog is built and
 * shown at once on the given activity. Buttons that only close the dialog share the DISMISS
 * listener, while the activation dialog moves the pager to its last page and the exit dialog
 * finishes the activity.
 */
package com.torsavex.keyboardthemes.keyboardforhuaweip8.views;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.torsavex.keyboardthemes.keyboardforhuaweip8.R;

public class Dialogs {

    /**
     * Holds no state, so one static instance serves every dismiss button.
     */
    private static final DialogInterface.OnClickListener DISMISS = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    };

    public static void showNoInternetConnectionDialog(Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.dialog_no_internet_connection)
                .setPositiveButton(R.string.dialog_ok, DISMISS)
                .show();
    }

    /**
     * The pager is captured for the button, which reads the adapter's count only when tapped, so
     * the pager must have an adapter by then.
     */
    public static void showKeyboardNotActivatedDialog(Activity activity, final ViewPager viewPager) {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.dialog_keyboard_not_activated)
                .setPositiveButton(R.string.dialog_activate, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The apply page is always the last one.
                        viewPager.setCurrentItem(viewPager.getAdapter().getCount() - 1);
                    }
                })
                .setNegativeButton(R.string.dialog_cancel, DISMISS)
                .show();
    }

    public static void showExitDialog(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.dialog_exit)
                .setPositiveButton(R.string.dialog_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the positive button finishes the activity; the negative button,
                        // like back, just closes the dialog.
                        activity.finish();
                    }
                })
                .setNegativeButton(R.string.dialog_no, DISMISS)
                .show();
    }

    /**
     * Shows the view after delayMs and hides it after delayMs + durationMs, both counted from this
     * call; 500 and 2000 show it at 0.5 s and remove it at 2.5 s. GONE also frees its layout
     * space.
     */
    public static void showToast(Context context, final View view, int delayMs, int durationMs) {
        // A handler on the main looper runs both steps on the UI thread, whichever thread calls
        // this.
        Handler handler = new Handler(context.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setVisibility(View.VISIBLE);
            }
        }, delayMs);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setVisibility(View.GONE);
            }
        }, delayMs + durationMs);
    }

    public static void showApplySuccessfully(Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.dialog_apply_successfully)
                .setPositiveButton(R.string.dialog_ok, DISMISS)
                .show();
    }

    /**
     * The tutorial message is a format string filled with the app name.
     */
    public static void showWidgetTutorial(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.dialog_widget_tutorial_title)
                .setMessage(activity.getString(R.string.dialog_widget_tutorial, activity.getString(R.string.app_name)))
                .setPositiveButton(R.string.dialog_ok, DISMISS)
                .show();
    }
}
