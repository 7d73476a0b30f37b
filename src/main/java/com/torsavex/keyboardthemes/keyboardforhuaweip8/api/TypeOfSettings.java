/*
 * Maps the integer codes 100 and 200 to the settings and update constants; any other code maps to
 * none.
 */
package com.torsavex.keyboardthemes.keyboardforhuaweip8.api;

public enum TypeOfSettings {
	none(-1), settings(100), update(200);
	private final int value;

	private TypeOfSettings(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	public static boolean isValidType(int type) {
		return type == settings.getValue() || type == update.getValue();
	}

	public static TypeOfSettings int2type(int type) {
		// Example: int2type(300) and int2type(-1) both return none.
		return type == settings.getValue() ? settings : type == update.getValue() ? update : none;
	}
}
