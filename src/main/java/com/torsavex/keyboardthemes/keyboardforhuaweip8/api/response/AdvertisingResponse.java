/*
 * Advertising part of a ServerResponse as lists of provider, banner, interstitial and native
 * entries; the annotations map snake_case JSON keys to camelCase fields.
 */
package com.torsavex.keyboardthemes.keyboardforhuaweip8.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdvertisingResponse {

	public List<ProviderResponse> providers;
	@SerializedName("banners_on")
	public List<BannersToggleResponse> bannersOn;
	@SerializedName("interstitials_on")
	public List<InterstitialToogleResponse> interstitialsOn;
	@SerializedName("native_enabled")
	public List<NativesEnabledResponse> nativeEnabled;
	@SerializedName("banners_enabled")
	public List<BannersEnabledResponse> bannersEnabled;
}
