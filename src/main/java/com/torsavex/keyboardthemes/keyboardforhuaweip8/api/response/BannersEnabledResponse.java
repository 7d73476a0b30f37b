/*
 * Named banner entry carrying an enabled flag, preferred string and frequency.
 */
package com.torsavex.keyboardthemes.keyboardforhuaweip8.api.response;

public class BannersEnabledResponse {

	public String name;
	public boolean enabled;
	public String preferred;
	public int frequency;

}
