// Stand-in for the Facebook ad SDK (not the real SDK) that lets the app's code run.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

// Interstitial: every event is posted to the main looper and goes to the listener set at that time.
public class ab implements a_2 {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ad listener;

    public ab(Context context, String placementId) {
    }

    public void a(ad listener) {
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
                    listener.onError(ab.this, k.noFill());
                } else {
                    listener.onAdLoaded(ab.this);
                }
            }
        });
    }

    public void c() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onInterstitialDisplayed(ab.this);
                }
            }
        });
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onInterstitialDismissed(ab.this);
                }
            }
        });
    }

    public void b() {
        handler.removeCallbacksAndMessages(null);
    }
}
