// Stand-in for the Facebook ad SDK (not the real SDK) that lets the app's code run.
package com.facebook.ads;

import android.content.Context;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

// Ad-choices view: a small "Ad" label.
public class AdChoicesView extends LinearLayout {

    public AdChoicesView(Context context, NativeAd nativeAd, boolean expandable) {
        super(context);
        TextView label = MediaView.placeholder(context);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        label.setPadding(6, 2, 6, 2);
        addView(label);
    }
}
