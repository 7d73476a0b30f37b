// Stand-in for the Google Mobile Ads SDK (not the real SDK) that lets the app's code run.
package com.google.android.gms.ads;

import android.content.Context;

public class AdView extends BaseAdView {
    public AdView(Context context) {
        super(context);
    }
}
