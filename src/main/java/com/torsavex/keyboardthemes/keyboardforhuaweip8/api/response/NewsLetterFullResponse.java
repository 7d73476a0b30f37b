/*
 * Policy and title strings plus an array of NewsLetterDataResponse options.
 */
package com.torsavex.keyboardthemes.keyboardforhuaweip8.api.response;

public class NewsLetterFullResponse {

	public String policy;
	public String screenTitleFromApply;
	public NewsLetterDataResponse[] options;

}
