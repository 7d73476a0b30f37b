/*
 * Retrofit callback for the server settings request: a success stores the response in Global and
 * then passes it to handleSuccess, and a failure calls handleError.
 */
package com.torsavex.keyboardthemes.keyboardforhuaweip8;

import com.torsavex.keyboardthemes.keyboardforhuaweip8.api.response.ServerResponse;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.util.Global;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class MainActivity$4 implements Callback<ServerResponse> {
    final /* synthetic */ MainActivity this$0;

    MainActivity$4(MainActivity this$0) {
        this.this$0 = this$0;
    }

    public void success(ServerResponse serverResponse, Response response) {
        // Stored first so that code reached from handleSuccess can already read the response
        // through Global.
        Global.setServerResponse(serverResponse);
        this.this$0.handleSuccess(serverResponse);
    }

    public void failure(RetrofitError error) {
        this.this$0.handleError();
    }
}
