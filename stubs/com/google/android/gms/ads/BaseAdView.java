// Stand-in for the Google Mobile Ads SDK (not the real SDK) that lets the app's code run.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.torsavex.keyboardthemes.keyboardforhuaweip8.R;

// Shared by AdView and NativeExpressAdView: a successful load shows the "Ad" placeholder at the ad size.
public abstract class BaseAdView extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdSize adSize = AdSize.BANNER;
    private AdListener listener;

    BaseAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * The Google SDK fetches an ad for the request and ad unit ID. This stub ignores both and
     * posts a placeholder at the ad size, or error code 3.
     */
    public void loadAd(AdRequest request) {
        final boolean fail = AdRequest.failLoads;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (fail) {
                    if (listener != null) {
                        listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                    }
                    return;
                }
                removeAllViews();
                TextView text = new TextView(getContext());
                text.setText(R.string.ad_placeholder);
                text.setTextColor(Color.DKGRAY);
                text.setBackgroundColor(Color.LTGRAY);
                text.setGravity(Gravity.CENTER);
                addView(text, new LayoutParams(dp(adSize.width), dp(adSize.height), Gravity.CENTER));
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        });
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
