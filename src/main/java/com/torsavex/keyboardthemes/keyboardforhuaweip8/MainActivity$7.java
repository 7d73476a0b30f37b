/*
 * Swaps the activity to the top-themes list fragment when it receives an intent whose
 * apply_button_dismiss_ad extra is true.
 */
package com.torsavex.keyboardthemes.keyboardforhuaweip8;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.torsavex.keyboardthemes.keyboardforhuaweip8.util.BaseConstants;

class MainActivity$7 extends BroadcastReceiver {
    final /* synthetic */ MainActivity this$0;

    MainActivity$7(MainActivity this$0) {
        this.this$0 = this$0;
    }

    public void onReceive(Context context, Intent intent) {
        // The extra defaults to true, so an intent without it also triggers the swap; only an
        // explicit false is ignored.
        if (intent != null && intent.getBooleanExtra("apply_button_dismiss_ad", true)) {
            this.this$0.swapToFragment(BaseConstants.fragmentType.TOP_THEMES_LIST_FRAGMENT);
        }
    }
}
