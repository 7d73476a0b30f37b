/*
 * Named on/off banner entry, listed in AdvertisingResponse.bannersOn.
 */
package com.torsavex.keyboardthemes.keyboardforhuaweip8.api.response;

public class BannersToggleResponse {

	public String name;
	public boolean enabled;

}
