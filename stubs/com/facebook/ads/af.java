// Stand-in for the Facebook ad SDK (not the real SDK) that lets the app's code run.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.torsavex.keyboardthemes.keyboardforhuaweip8.R;

// Native ad: fixed texts from resources and a solid-colour icon.
public class af implements a_2 {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private i listener;

    public af(Context context, String placementId) {
        this.context = context;
    }

    public void a(i listener) {
        this.listener = listener;
    }

    public void a(ao cacheFlag) {
        final boolean fail = k.failLoads;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (fail) {
                    listener.onError(af.this, k.noFill());
                } else {
                    listener.onAdLoaded(af.this);
                }
            }
        });
    }

    public String g() {
        return context.getString(R.string.ad_placeholder);
    }

    public String h() {
        return context.getString(R.string.ad_body);
    }

    public an e() {
        return new an(Color.rgb(66, 133, 244));
    }

    public String j() {
        return context.getString(R.string.ad_call_to_action);
    }

    // A click on the registered view counts as a click on the ad.
    public void a(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAdClicked(af.this);
                }
            }
        });
    }

    public static void a(an image, ImageView view) {
        view.setImageDrawable(new ColorDrawable(image.color));
    }
}
