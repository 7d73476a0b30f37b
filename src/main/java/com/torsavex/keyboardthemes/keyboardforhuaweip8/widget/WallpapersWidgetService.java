/*
 * Hands the widget framework a StackRemoteViewsFactory, built from the application context and the
 * binding intent, to supply remote widget views.
 */
package com.torsavex.keyboardthemes.keyboardforhuaweip8.widget;

import android.content.Intent;
import android.widget.RemoteViewsService;

public class WallpapersWidgetService extends RemoteViewsService {
    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new StackRemoteViewsFactory(this.getApplicationContext(), intent);
    }
}
