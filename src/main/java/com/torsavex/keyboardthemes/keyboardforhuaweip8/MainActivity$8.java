/*
 * Gift button click handler: it shows a ShuffleCoverDialog, schedules MainActivity$8$1 to run 3000
 * ms later, and sends a Click_Gift analytics event.
 */
package com.torsavex.keyboardthemes.keyboardforhuaweip8;

import android.os.Handler;
import android.view.View;

import com.torsavex.keyboardthemes.keyboardforhuaweip8.util.AnalyticsUtil;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.views.ShuffleCoverDialog;

class MainActivity$8 implements View.OnClickListener {
    final /* synthetic */ MainActivity this$0;

    MainActivity$8(MainActivity this$0) {
        this.this$0 = this$0;
    }

    public void onClick(View v) {
        ShuffleCoverDialog dialog = new ShuffleCoverDialog(this.this$0);
        dialog.show();
        // new Handler() binds to the looper of the thread that handles the click, the UI thread,
        // so the dismissal runs there.
        new Handler().postDelayed(new MainActivity$8$1(this, dialog), 3000);
        AnalyticsUtil.getInstance().sendEvent("Click_Gift", "Click", "Home_Screen");
    }
}
