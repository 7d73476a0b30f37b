/*
 * Two strings, play and web, held in ServerResponse.more_themes.
 */
package com.torsavex.keyboardthemes.keyboardforhuaweip8.api.response;

public class MoreThemesResponse {

	public String play;
	public String web;

}
