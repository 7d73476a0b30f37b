/*
 * Supplies the items of a collection widget from the server response kept in shared preferences.
 * The list is reloaded on onCreate and on every onDataSetChanged, so new wallpapers appear only
 * after a data-changed notification. getViewAt builds each item by downloading its thumbnail and
 * attaching a fill-in intent that carries the full-size URL. The provider's pending-intent
 * template merges that intent into its tap broadcast.
 */
package com.torsavex.keyboardthemes.keyboardforhuaweip8.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.torsavex.keyboardthemes.keyboardforhuaweip8.R;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.api.response.ServerResponse;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.api.response.WallpaperResponse;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.util.BaseConstants;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.util.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * The stored wallpapers as widget items. The launcher calls getViewAt off the main thread, so the
 * thumbnails are fetched there directly.
 */
public class StackRemoteViewsFactory implements RemoteViewsService.RemoteViewsFactory {
    private final Context context;
    private final List<WallpaperResponse> wallpapers = new ArrayList<>();

    /**
     * The intent parameter is not read; every widget gets the same stored list.
     */
    public StackRemoteViewsFactory(Context context, Intent intent) {
        this.context = context;
    }

    private void loadWallpapers() {
        // Clearing first keeps a reload from duplicating entries.
        wallpapers.clear();
        ServerResponse response = Utils.readServerResponseFromSharedPref(context);
        if (response != null && response.wallpapers != null) {
            wallpapers.addAll(response.wallpapers);
        }
    }

    @Override
    public void onCreate() {
        loadWallpapers();
    }

    @Override
    public void onDataSetChanged() {
        loadWallpapers();
    }

    @Override
    public void onDestroy() {
        wallpapers.clear();
    }

    @Override
    public int getCount() {
        return wallpapers.size();
    }

    @Override
    public RemoteViews getViewAt(int position) {
        WallpaperResponse wallpaper = wallpapers.get(position);
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_item);
        // Set before the download, so a failed fetch or a bitmap that won't decode still leaves
        // the icon showing.
        views.setImageViewResource(R.id.widget_item_image, R.mipmap.ic_launcher);
        // try-with-resources closes the stream on every path, including when decoding fails.
        try (InputStream in = new URL(wallpaper.tmbUrl).openStream()) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap != null) {
                views.setImageViewBitmap(R.id.widget_item_image, bitmap);
            }
        } catch (IOException e) {
            // The launcher icon stays in place.
        }
        Intent fillInIntent = new Intent();
        // The provider's onReceive reads this back as EXTRA_ITEM when the item is tapped.
        fillInIntent.putExtra(BaseConstants.EXTRA_ITEM, wallpaper.imgUrl);
        views.setOnClickFillInIntent(R.id.widget_item_image, fillInIntent);
        return views;
    }

    @Override
    public RemoteViews getLoadingView() {
        // Returning null lets the launcher use its default loading view.
        return null;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public long getItemId(int position) {
        // The item id is simply the position in the current list.
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }
}
