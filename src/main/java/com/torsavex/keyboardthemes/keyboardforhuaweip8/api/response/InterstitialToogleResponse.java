/*
 * Named interstitial switch with enabled flag, preferred string and restrict string list.
 */
package com.torsavex.keyboardthemes.keyboardforhuaweip8.api.response;

import java.util.List;

public class InterstitialToogleResponse {
	public String name;
	public boolean enabled;
	public String preferred;
	public List<String> restrict;
}
