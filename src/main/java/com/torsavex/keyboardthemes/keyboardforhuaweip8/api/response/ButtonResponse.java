/*
 * Entry of ServerResponse.buttons: label, src, url and id strings plus two string lists.
 */
package com.torsavex.keyboardthemes.keyboardforhuaweip8.api.response;

import java.util.List;

public class ButtonResponse {

	public String label;
	public String src;
	public String url;
	public List<String> openWith;
	public String id;
	public List<String> screenshots;

}
