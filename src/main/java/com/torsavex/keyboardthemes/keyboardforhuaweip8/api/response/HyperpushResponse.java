/*
 * A frequency plus a list of HyperpushItem entries; toString prints both, leaving the items to the
 * list's own toString.
 */
package com.torsavex.keyboardthemes.keyboardforhuaweip8.api.response;

import com.torsavex.keyboardthemes.keyboardforhuaweip8.hyperpush.HyperpushItem;

import java.util.ArrayList;

public class HyperpushResponse {
	public int frequency;
	public ArrayList<HyperpushItem> list;

	@Override
	public String toString() {
		return "HyperpushResponse [frequency=" + frequency + ", list=" + list + "]";
	}

}
