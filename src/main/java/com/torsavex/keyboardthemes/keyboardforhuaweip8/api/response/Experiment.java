/*
 * Experiment variant whose attributes are searched by meta key; getAttribute returns the first
 * matching value.
 */
package com.torsavex.keyboardthemes.keyboardforhuaweip8.api.response;

import java.util.List;

public class Experiment {
	public int variant_id;
	public String type;
	public String value;
	public List<ExperimentAttribute> attributes;

	public String getAttribute(String meta) {
		if (attributes != null) {
			for (ExperimentAttribute attr : attributes) {
				if (attr.meta.equals(meta))
					return attr.value;
			}
		}
		// Also reached when attributes is null or empty.
		return null;
	}
}
