package com.torsavex.keyboardthemes.keyboardforhuaweip8.api;

import android.content.Context;

import com.torsavex.keyboardthemes.keyboardforhuaweip8.util.BaseConstants;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.util.DynamicJsonConverter;

import retrofit.RestAdapter;

public class NetService {

    /**
     * "harvester" talks to the real-time download host, any other name to the theme API host.
     * The system properties theme.harvester.url and theme.api.url point them at another server.
     */
    public static Api getRestApi(String name, Context context) {
        String endpoint = "harvester".equals(name)
                ? System.getProperty("theme.harvester.url", BaseConstants.REAL_TIME_DOWNLOAD_ENDPOINT)
                : System.getProperty("theme.api.url", BaseConstants.DIRECT_URL);
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint(endpoint)
                .setConverter(new DynamicJsonConverter())
                .build();
        return restAdapter.create(Api.class);
    }
}
