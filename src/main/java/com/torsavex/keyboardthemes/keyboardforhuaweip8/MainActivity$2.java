/*
 * On any broadcast it receives, this receiver restarts MainActivity with the boolean extra
 * requiredAppIsInstalled set to true.
 */
package com.torsavex.keyboardthemes.keyboardforhuaweip8;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class MainActivity$2 extends BroadcastReceiver {
    final /* synthetic */ MainActivity this$0;

    MainActivity$2(MainActivity this$0) {
        this.this$0 = this$0;
    }

    public void onReceive(Context context, Intent intent) {
        Intent resultIntent = new Intent(context, MainActivity.class);
        // CLEAR_TASK and NEW_TASK, so MainActivity restarts alone in a fresh task.
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The received intent's contents are never read, so this extra is true for every broadcast
        // that reaches the receiver.
        resultIntent.putExtra("requiredAppIsInstalled", true);
        this.this$0.startActivity(resultIntent);
    }
}
