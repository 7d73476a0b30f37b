// Stand-in for the Facebook ad SDK (not the real SDK) that lets the app's code run.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

// Native ads manager: loads the asked number of native ads and hands them out in turn.
public class NativeAdsManager {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final String placementId;
    private final int count;
    private final List<NativeAd> ads = new ArrayList<>();
    private int next;
    private Listener listener;

    public NativeAdsManager(Context context, String placementId, int count) {
        this.context = context;
        this.placementId = placementId;
        this.count = count;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void loadAds() {
        final boolean fail = AdSettings.failLoads;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!fail) {
                    for (int n = 0; n < count; n++) {
                        ads.add(new NativeAd(context, placementId));
                    }
                }
                if (listener == null) {
                    return;
                }
                if (fail) {
                    listener.onAdError(AdSettings.noFill());
                } else {
                    listener.onAdsLoaded();
                }
            }
        });
    }

    // Whether native ads were loaded.
    public boolean isLoaded() {
        return !ads.isEmpty();
    }

    // The next loaded native ad, going round them.
    public NativeAd nextNativeAd() {
        return ads.get(next++ % ads.size());
    }

    public interface Listener {
        void onAdsLoaded();

        void onAdError(AdError error);
    }
}
