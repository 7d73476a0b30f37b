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
public class NativeAd implements Ad {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private AdListener listener;

    public NativeAd(Context context, String placementId) {
        this.context = context;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(MediaCacheFlag cacheFlag) {
        final boolean fail = AdSettings.failLoads;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (fail) {
                    listener.onError(NativeAd.this, AdSettings.noFill());
                } else {
                    listener.onAdLoaded(NativeAd.this);
                }
            }
        });
    }

    /**
     * Title, body and call to action are fixed app strings, and the icon is a fixed colour. The
     * Facebook SDK returns the loaded ad's own content.
     */
    public String getAdTitle() {
        return context.getString(R.string.ad_placeholder);
    }

    public String getAdBody() {
        return context.getString(R.string.ad_body);
    }

    public Image getAdIcon() {
        return new Image(Color.rgb(66, 133, 244));
    }

    public String getAdCallToAction() {
        return context.getString(R.string.ad_call_to_action);
    }

    // A click on the registered view counts as a click on the ad.
    public void registerViewForInteraction(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAdClicked(NativeAd.this);
                }
            }
        });
    }

    /**
     * Sets a solid colour rather than downloading the image as the SDK does.
     */
    public static void downloadAndDisplayImage(Image image, ImageView view) {
        view.setImageDrawable(new ColorDrawable(image.color));
    }

    public enum MediaCacheFlag {
        ALL
    }

    public static class Image {
        final int color;

        Image(int color) {
            this.color = color;
        }
    }
}
