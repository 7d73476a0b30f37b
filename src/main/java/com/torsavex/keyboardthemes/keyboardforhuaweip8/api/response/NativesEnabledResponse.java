/*
 * Named entry with an enabled flag, listed in AdvertisingResponse.nativeEnabled.
 */
package com.torsavex.keyboardthemes.keyboardforhuaweip8.api.response;

public class NativesEnabledResponse {

	public String name;
	public boolean enabled;

}
