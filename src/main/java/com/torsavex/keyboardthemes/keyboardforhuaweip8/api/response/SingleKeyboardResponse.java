/*
 * Element of MultiKeyboardResponse holding name, pkg and three flags; toString prints all five
 * fields for logging.
 */
package com.torsavex.keyboardthemes.keyboardforhuaweip8.api.response;

public class SingleKeyboardResponse {
	public String name;
	public String pkg;
	public boolean available;
	public boolean forced;
	public boolean installed;

	@Override
	public String toString() {
		return "SingleKeyboardResponse [name=" + name + ", pkg=" + pkg + ", available=" + available + ", forced=" + forced
				+ ", installed=" + installed + "]";
	}

}
