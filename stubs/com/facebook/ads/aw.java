// Stand-in for the Facebook ad SDK (not the real SDK) that lets the app's code run.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

// Native ads manager.
public class aw {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private az listener;

    public aw(Context context, String placementId, int count) {
    }

    public void a(az listener) {
        this.listener = listener;
    }

    public void a() {
        final boolean fail = k.failLoads;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (fail) {
                    listener.onAdError(k.noFill());
                } else {
                    listener.onAdsLoaded();
                }
            }
        });
    }
}
