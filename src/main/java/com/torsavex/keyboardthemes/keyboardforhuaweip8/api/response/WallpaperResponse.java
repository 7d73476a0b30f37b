package com.torsavex.keyboardthemes.keyboardforhuaweip8.api.response;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * JSON img_url and tmb_url map to camelCase fields.
 */
public class WallpaperResponse {
	@SerializedName("img_url")
	public String imgUrl;
	@SerializedName("tmb_url")
	public String tmbUrl;

	/**
	 * Two wallpapers are equal when both their image and thumbnail URLs match, a missing one only
	 * another missing one.
	 */
	@Override
	public boolean equals(Object other) {
		if (other instanceof WallpaperResponse) {
			WallpaperResponse otherResponse = (WallpaperResponse) other;
			return TextUtils.equals(imgUrl, otherResponse.imgUrl) && TextUtils.equals(tmbUrl, otherResponse.tmbUrl);
		} else
			return super.equals(other);
	}
}
