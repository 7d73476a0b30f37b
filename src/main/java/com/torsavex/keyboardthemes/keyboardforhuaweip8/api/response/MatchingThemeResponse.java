/*
 * Read-only theme match: Gson fills the private fields from the package_name and cover keys, and
 * callers read them only through the getters.
 */
package com.torsavex.keyboardthemes.keyboardforhuaweip8.api.response;

import com.google.gson.annotations.SerializedName;

public class MatchingThemeResponse {

	@SerializedName("package_name")
	private String package_name;

	@SerializedName("cover")
	private String cover_url;

	public String getPackage_name() {
		return package_name;
	}

	public String getCover_url() {
		return cover_url;
	}

}
