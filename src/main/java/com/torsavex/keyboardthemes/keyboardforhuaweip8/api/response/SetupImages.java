/*
 * Three step strings for one package; the JSON key package maps to pkg because package is a
 * reserved word in Java.
 */
package com.torsavex.keyboardthemes.keyboardforhuaweip8.api.response;

import com.google.gson.annotations.SerializedName;

public class SetupImages {
	@SerializedName("package")
	public String pkg;

	@SerializedName("step1")
	public String step1;

	@SerializedName("step2")
	public String step2;

	@SerializedName("step3")
	public String step3;

}
