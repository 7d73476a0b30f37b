/*
 * One option with a name, a show string and a list of strings.
 */
package com.torsavex.keyboardthemes.keyboardforhuaweip8.api.response;

import java.util.List;

public class NewsLetterDataResponse {

	public List<String> list;
	public String name;
	public String show;
}
