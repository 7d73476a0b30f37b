/*
 * A single type and value string pair, listed in ServerResponse.metadata.
 */
package com.torsavex.keyboardthemes.keyboardforhuaweip8.api.response;

public class ApiMetaDataItem {

	public String type;
	public String value;

}
