/*
 * Reads the Google advertising ID on a background thread, then on the main thread builds a
 * SettingsRequest and sends its fields with that ID to the "harvester" API's real-time downloads
 * call. MainActivity$3$1 handles the reply.
 */
package com.torsavex.keyboardthemes.keyboardforhuaweip8;

import android.content.Context;
import android.os.AsyncTask;

import com.torsavex.keyboardthemes.keyboardforhuaweip8.api.NetService;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.api.request.SettingsRequest;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.util.Global;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

class MainActivity$3 extends AsyncTask<Void, Void, String> {
    final /* synthetic */ Context val$context;
    final /* synthetic */ MainActivity this$0;

    MainActivity$3(MainActivity this$0, Context context) {
        this.this$0 = this$0;
        this.val$context = context;
    }

    protected String doInBackground(Void... params) {
        String id = null;
        try {
            // getAdvertisingIdInfo blocks, which is why it runs in doInBackground; any exception
            // is swallowed, id stays null, and null is then sent as the advertising ID.
            id = AdvertisingIdClient.getAdvertisingIdInfo(this.this$0.getApplicationContext()).getId();
        } catch (Exception e) {
        }
        return id;
    }

    protected void onPostExecute(String advertisingId) {
        SettingsRequest request = Global.buildSettingsRequest(this.val$context);
        // Runs on the main thread after the lookup finishes, whether or not an ID was found.
        NetService.getRestApi("harvester", this.val$context).getRealTimeDownloads(request.c, request.l, request.t, request.bv, request.ds, advertisingId, new MainActivity$3$1(this));
    }
}
