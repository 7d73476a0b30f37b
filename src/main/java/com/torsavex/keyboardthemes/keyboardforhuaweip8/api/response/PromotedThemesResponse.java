/*
 * A promoted theme entry from ServerResponse.promoted; each annotation names its JSON key, here
 * identical to the field name, so renaming a field keeps the key unchanged.
 */
package com.torsavex.keyboardthemes.keyboardforhuaweip8.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PromotedThemesResponse {

	@SerializedName("theme_id")
	public String theme_id;

	@SerializedName("experiment_variant_id")
	public int experiment_variant_id;

	@SerializedName("preview_image")
	public String preview_image;

	@SerializedName("name")
	public String name;

	@SerializedName("googleplay_url")
	public String googleplay_url;

	@SerializedName("package_name")
	public String package_name;

	@SerializedName("screenshots")
	public ArrayList<String> screenshots;
}
