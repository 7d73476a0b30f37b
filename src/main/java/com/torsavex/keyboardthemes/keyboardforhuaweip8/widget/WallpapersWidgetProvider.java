/*
 * Connects each widget instance to the StackRemoteViewsFactory collection and handles taps on its
 * items. onUpdate gives every widget a service intent for its items, an empty view and a broadcast
 * template. A tapped item's fill-in intent merges its URL into that broadcast, and onReceive turns
 * the broadcast into a MainActivity launch.
 */
package com.torsavex.keyboardthemes.keyboardforhuaweip8.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.RemoteViews;

import com.torsavex.keyboardthemes.keyboardforhuaweip8.MainActivity;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.R;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.util.BaseConstants;

/**
 * A stack of the stored wallpapers. Tapping one opens MainActivity with its full-size URL.
 */
public class WallpapersWidgetProvider extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            Intent serviceIntent = new Intent(context, WallpapersWidgetService.class);
            // Tells the service which widget is asking for items.
            serviceIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            // The data makes each widget's intent distinct, so each gets its own factory.
            serviceIntent.setData(Uri.parse(serviceIntent.toUri(Intent.URI_INTENT_SCHEME)));

            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_wallpapers);
            views.setRemoteAdapter(R.id.stack_view, serviceIntent);
            // The empty view shows while the remote adapter has no items.
            views.setEmptyView(R.id.stack_view, R.id.empty_view);

            // Mutable so each item's fill-in intent can add its EXTRA_ITEM.
            Intent touchIntent = new Intent(context, WallpapersWidgetProvider.class);
            touchIntent.setAction(BaseConstants.TOUCH_ACTION);
            // Using the widget id as the request code keeps one PendingIntent per widget.
            // FLAG_UPDATE_CURRENT replaces the extras of a PendingIntent that already exists.
            PendingIntent touchTemplate = PendingIntent.getBroadcast(context, appWidgetId, touchIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
            views.setPendingIntentTemplate(R.id.stack_view, touchTemplate);

            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
        super.onUpdate(context, appWidgetManager, appWidgetIds);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (BaseConstants.TOUCH_ACTION.equals(intent.getAction())) {
            Intent open = new Intent(context, MainActivity.class);
            // Needed to start an activity from a receiver's non-activity context.
            open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            open.putExtra(BaseConstants.WALLPAPER_FULL_RES, intent.getStringExtra(BaseConstants.EXTRA_ITEM));
            context.startActivity(open);
        }
        // super runs for every action, so the standard widget broadcasts still reach onUpdate.
        super.onReceive(context, intent);
    }
}
