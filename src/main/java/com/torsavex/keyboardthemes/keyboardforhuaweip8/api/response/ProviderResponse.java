/*
 * Named provider with untyped extra data and a PriorityResponse.
 */
package com.torsavex.keyboardthemes.keyboardforhuaweip8.api.response;

public class ProviderResponse {

	public String name;
	public Object extra;
	public PriorityResponse priority;

}
