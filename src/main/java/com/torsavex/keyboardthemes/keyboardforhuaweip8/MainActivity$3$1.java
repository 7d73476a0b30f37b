/*
 * Retrofit callback for the real-time downloads request: a success writes real_time_request = true
 * to the activity's preferences with an asynchronous apply, and a failure changes nothing, so the
 * flag stays as it was.
 */
package com.torsavex.keyboardthemes.keyboardforhuaweip8;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class MainActivity$3$1 implements Callback<Object> {
    final /* synthetic */ MainActivity$3 this$1;

    MainActivity$3$1(MainActivity$3 this$1) {
        this.this$1 = this$1;
    }

    public void success(Object o, Response response) {
        this.this$1.this$0.preferences.edit().putBoolean("real_time_request", true).apply();
    }

    public void failure(RetrofitError error) {
    }
}
