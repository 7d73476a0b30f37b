// Stand-in for the Facebook ad SDK (not the real SDK) that lets the app's code run.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.widget.LinearLayout;

// Banner view: a successful load shows the "Ad" placeholder at the size's height.
public class n extends LinearLayout implements a_2 {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final m size;
    private i listener;

    public n(Context context, String placementId, m size) {
        super(context);
        this.size = size;
    }

    public void setAdListener(i listener) {
        this.listener = listener;
    }

    public void a() {
        final boolean fail = k.failLoads;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (fail) {
                    if (listener != null) {
                        listener.onError(n.this, k.noFill());
                    }
                    return;
                }
                removeAllViews();
                int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size.heightDp,
                        getResources().getDisplayMetrics());
                addView(MediaView.placeholder(getContext()), new LayoutParams(LayoutParams.MATCH_PARENT, height));
                if (listener != null) {
                    listener.onAdLoaded(n.this);
                }
            }
        });
    }

    public void b() {
        handler.removeCallbacksAndMessages(null);
        removeAllViews();
    }
}
