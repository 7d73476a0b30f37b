/*
 * One meta key and value pair read by Experiment.getAttribute.
 */
package com.torsavex.keyboardthemes.keyboardforhuaweip8.api.response;

public class ExperimentAttribute {
	public String meta;
	public String value;
}
