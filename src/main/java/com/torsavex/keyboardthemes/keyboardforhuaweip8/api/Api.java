/*
 * Declares Retrofit REST endpoints for settings, updates, download counts, registration, referrer
 * logging, the multi-keyboard list, uninstall tracking, experiment events and hyperpush data.
 * Every method returns void and delivers the parsed body, or the failure, to its trailing
 * Callback, so calls are asynchronous. Device fields use the same short keys across endpoints,
 * such as l for language, c for country and ds for device. Endpoints typed Callback<Object> give
 * callers an untyped body.
 */
package com.torsavex.keyboardthemes.keyboardforhuaweip8.api;

import com.torsavex.keyboardthemes.keyboardforhuaweip8.api.response.HyperpushResponse;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.api.response.MultiKeyboardResponse;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.api.response.ServerResponse;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Headers;
import retrofit.http.POST;
import retrofit.http.Query;

public interface Api {
    /**
     * The no-store, no-cache header stops HTTP caches from returning stale settings.
     * settingsVersion travels as sv and packageName as p.
     */
    @GET("/api/theme/settings")
    @Headers("Cache-Control: no-store, no-cache")
    void getSettings(
            @Query("tv") int versionCode,
            @Query("t") int type,
            @Query("l") String language,
            @Query("c") String country,
            @Query("cr") String carrier,
            @Query("e") int environment,
            @Query("ds") String device,
            @Query("dst") float density,
            @Query("s") String signature,
            @Query("p") String packageName,
            @Query("sv") int settingsVersion,
            Callback<ServerResponse> callback);

    /**
     * Sends the same device keys as getSettings, but without p and sv and without the cache
     * header.
     */
    @GET("/api/theme/updates")
    void getUpdates(
            @Query("tv") int versionCode,
            @Query("t") int type,
            @Query("l") String language,
            @Query("c") String country,
            @Query("cr") String carrier,
            @Query("e") int environment,
            @Query("ds") String device,
            @Query("dst") float density,
            @Query("s") String signature,
            Callback<ServerResponse> callback);

    /**
     * Uses bv for the SDK version and aid for the aid value. The response is untyped.
     */
    @GET("/download")
    void getRealTimeDownloads(@Query("c") String country,
                              @Query("l")  String language,
                              @Query("t") int type,
                              @Query("bv") int sdkVersion,
                              @Query("ds")  String device,
                              @Query("aid")  String aid,
                              Callback<Object> callback);

    @FormUrlEncoded
    @POST("/api/theme/register")
    void register(@Field("t")int type,
                  @Field("d")int d,
                  @Field("r") String referrer,
                  @Field("u") String uniqueIdentifier,
                  @Field("l") String language,
                  @Field("c") String country,
                  @Field("cr") String carrier,
                  @Field("ds") String device,
                  @Field("e") int environment,
                  @Field("s") String signature,
                  Callback<Object> callback);

    /**
     * Sends only an id and a referrer string as query parameters.
     */
    @GET("/referrer")
    void logReferrer(@Query("id")String id, @Query("r")String referrer, Callback<Object>callback);

    /**
     * Takes no parameters and fetches a fixed JSON file under /beta-api with caching disabled.
     */
    @GET("/beta-api/multikeyboards.json")
    @Headers("Cache-Control: no-store, no-cache")
    void getMultiKeyboard(Callback<MultiKeyboardResponse>callback);

    /**
     * m, t and installAppTime (key i) are sent as long values, alongside country, language, device
     * and uniqueData (key d).
     */
    @GET("/uninstall")
    void trackUninstall(@Query("c") String country,
                        @Query("m") long m,
                        @Query("t") long t,
                        @Query("d") String uniqueData,
                        @Query("i") long installAppTime,
                        @Query("l") String language,
                        @Query("ds") String device,
                        Callback<Object>callback);

    /**
     * Reports an action string with the variant id under key v.
     */
    @GET("/experiments/event")
    void trackEvent(@Query("a") String action, @Query("v") int variantId, Callback<Object>callback);

    /**
     * Uses the same keys as getSettings for the shared device fields, with different parameter
     * names: operationSystem goes as t and deviceSize as dst. The extra z carries tz.
     */
    @GET("/api/theme/hyperpush")
    @Headers("Cache-Control: no-store, no-cache")
    void getHyperpush(
            @Query("tv") int packageVersion,
            @Query("t") int operationSystem,
            @Query("l") String language,
            @Query("c") String country,
            @Query("cr") String carrier,
            @Query("e") int env,
            @Query("ds") String deviceName,
            @Query("dst") float deviceSize,
            @Query("s") String signature,
            @Query("z") int tz,
            Callback<HyperpushResponse> callback);
}
