// Stand-in for the Facebook ad SDK (not the real SDK) that lets the app's code run.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

// Native ads manager: loads the asked number of native ads and hands them out in turn.
public class aw {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final String placementId;
    private final int count;
    private final List<af> ads = new ArrayList<>();
    private int next;
    private az listener;

    public aw(Context context, String placementId, int count) {
        this.context = context;
        this.placementId = placementId;
        this.count = count;
    }

    public void a(az listener) {
        this.listener = listener;
    }

    public void a() {
        final boolean fail = k.failLoads;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!fail) {
                    for (int n = 0; n < count; n++) {
                        ads.add(new af(context, placementId));
                    }
                }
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

    // Whether native ads were loaded.
    public boolean b() {
        return !ads.isEmpty();
    }

    // The next loaded native ad, going round them.
    public af c() {
        return ads.get(next++ % ads.size());
    }
}
