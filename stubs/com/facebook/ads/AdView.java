// Stand-in for the Facebook ad SDK (not the real SDK) that lets the app's code run.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.widget.LinearLayout;

// Banner view: a successful load shows the "Ad" placeholder at the size's height.
public class AdView extends LinearLayout implements Ad {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final AdSize size;
    private AdListener listener;

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        this.size = size;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * The Facebook SDK requests an ad by placement ID over the network. This stub ignores the ID
     * and only posts a local placeholder or a "No fill" error.
     */
    public void loadAd() {
        final boolean fail = AdSettings.failLoads;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (fail) {
                    if (listener != null) {
                        listener.onError(AdView.this, AdSettings.noFill());
                    }
                    return;
                }
                removeAllViews();
                int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size.heightDp,
                        getResources().getDisplayMetrics());
                addView(MediaView.placeholder(getContext()), new LayoutParams(LayoutParams.MATCH_PARENT, height));
                if (listener != null) {
                    listener.onAdLoaded(AdView.this);
                }
            }
        });
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        removeAllViews();
    }
}
