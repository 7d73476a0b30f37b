/*
 * Delayed step for the gift button: if the shuffle dialog is still showing, it dismisses the
 * dialog and shows the interstitial for click_button_gift. If the user already closed the dialog,
 * no ad is shown.
 */
package com.torsavex.keyboardthemes.keyboardforhuaweip8;

import com.torsavex.keyboardthemes.keyboardforhuaweip8.views.ShuffleCoverDialog;

class MainActivity$8$1 implements Runnable {
    final /* synthetic */ ShuffleCoverDialog val$dialog;
    final /* synthetic */ MainActivity$8 this$1;

    MainActivity$8$1(MainActivity$8 this$1, ShuffleCoverDialog shuffleCoverDialog) {
        this.this$1 = this$1;
        this.val$dialog = shuffleCoverDialog;
    }

    public void run() {
        if (this.val$dialog.isShowing()) {
            this.val$dialog.dismiss();
            this.this$1.this$0.displayInterstitial("click_button_gift", null);
        }
    }
}
