/*
 * Callback that receives the fetched server data as one raw string.
 */
package com.torsavex.keyboardthemes.keyboardforhuaweip8.api.response;

public interface OnFetchServerDataCallback {
	public void onFetchedServerData(String serverData);
}
