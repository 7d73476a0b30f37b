/*
 * Checks and drives the steps that make the keyboard named by DynamicPackageName the current input
 * method, applies a theme through ApiGoForTheme, and posts a notification afterwards.
 * checkIfRequiredApp tests installed, then enabled in the system list, then selected as default,
 * stopping at the first step that fails. With act set it also launches the screen that fixes that
 * step. isKeyboardEnabled is package-private so KeyboardEnabledObserver can rerun the enabled
 * check whenever the setting changes.
 */
package com.torsavex.keyboardthemes.keyboardforhuaweip8.util;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import com.torsavex.keyboardthemes.keyboardforhuaweip8.MainActivity;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.R;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.api.response.ServerResponse;

public class ApplyUtils {

    /**
     * One id serves both the channel created on Android O and later and the builder; on older
     * versions the builder ignores it.
     */
    private static final String CHANNEL_ID = "theme_applied";
    /**
     * A fixed id means each notify replaces the earlier notification instead of stacking a new
     * one.
     */
    private static final int NOTIFICATION_ID = 1;

    /**
     * True when the keyboard (DynamicPackageName) is installed, enabled and the current input
     * method. With act, the first missing step is started: install, enable, or pick.
     */
    public static boolean checkIfRequiredApp(Activity activity, InputMethodManager imm, boolean act, KeyboardEnabledObserver observer) {
        String keyboardPackage = DynamicPackageName.getInstance().getPackageName();
        try {
            // Only the thrown NameNotFoundException signals that the keyboard is not installed;
            // the returned info is not used.
            activity.getPackageManager().getPackageInfo(keyboardPackage, 0);
        } catch (PackageManager.NameNotFoundException e) {
            if (act) {
                // A server-provided install link is preferred; with no response or no link, the
                // store listing for the keyboard package opens.
                ServerResponse response = Utils.currentResponse(activity);
                if (response != null && response.apply_to_package_install_url != null) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(response.apply_to_package_install_url)));
                } else {
                    Utils.openStore(keyboardPackage, activity);
                }
            }
            return false;
        }
        if (!isKeyboardEnabled(imm)) {
            if (act) {
                // The observer is registered before the settings screen starts, so enabling the
                // keyboard there can bring the app back.
                if (observer != null) {
                    observer.startObserving();
                }
                // Set only on this path, where the user is sent off to enable the keyboard.
                MainActivity.isFullStepBehaviour = true;
                activity.startActivity(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS));
            }
            return false;
        }
        // Runs after the enabled check because the picker can only select a keyboard that is
        // already enabled.
        if (!isThemeActivated(activity)) {
            if (act) {
                // Opens the system picker for the current input method; the choice is not awaited,
                // so the method still returns false.
                imm.showInputMethodPicker();
            }
            return false;
        }
        return true;
    }

    public static boolean checkCorrectKeyboard(Context context, InputMethodManager imm) {
        return isThemeActivated(context);
    }

    /**
     * True when the current input method belongs to the keyboard package.
     */
    public static boolean isThemeActivated(Context context) {
        // The setting holds a flattened component name such as pkg/.Service, or null when none is
        // set.
        String current = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
        if (current == null) {
            return false;
        }
        ComponentName component = ComponentName.unflattenFromString(current);
        // unflattenFromString returns null for a value without a slash, which yields false;
        // otherwise only the package part is compared, so pkg/.Service matches keyboard package
        // pkg.
        return component != null && component.getPackageName().equals(DynamicPackageName.getInstance().getPackageName());
    }

    public static boolean apply(Activity activity, String template) {
        return ApiGoForTheme.applyTheme(activity, template);
    }

    public static void notifyIsApplied(Activity activity) {
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist from API 26; creating a channel with an existing id does not
        // duplicate it, so this can run on every call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    activity.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // Tapping the notification opens MainActivity, and setAutoCancel below removes the
        // notification on that tap.
        PendingIntent contentIntent = PendingIntent.getActivity(activity, 0,
                new Intent(activity, MainActivity.class), PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new NotificationCompat.Builder(activity, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(activity.getString(R.string.app_name))
                .setContentText(activity.getString(R.string.theme_applied))
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .build();
        manager.notify(NOTIFICATION_ID, notification);
    }

    public static void sendFullStepBehaviour() {
        AnalyticsUtil.getInstance().sendEvent("Full_Step_Behaviour", "Apply", "Keyboard_Enabled");
    }

    static boolean isKeyboardEnabled(InputMethodManager imm) {
        String keyboardPackage = DynamicPackageName.getInstance().getPackageName();
        // Matches by package only, so any input method in the keyboard package counts as enabled;
        // an empty enabled list gives false.
        for (InputMethodInfo info : imm.getEnabledInputMethodList()) {
            if (keyboardPackage.equals(info.getPackageName())) {
                return true;
            }
        }
        return false;
    }
}
