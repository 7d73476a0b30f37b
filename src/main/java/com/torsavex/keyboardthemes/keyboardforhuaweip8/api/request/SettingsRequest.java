/*
 * Plain holder of twelve public values; the constructor copies each argument into the field of the
 * same name, and dst is the only float among them.
 */
package com.torsavex.keyboardthemes.keyboardforhuaweip8.api.request;

public class SettingsRequest {

	public int tv;
	public int t;
	public String l;
	public String c;
	public String cr;
	public int e;
	public String ds;
	public float dst;
	public String s;
	public String p;
	public int bv;
	public int sv;

	/**
	 * Argument order matches field order.
	 */
	public SettingsRequest(int tv, int t, String l, String c, String cr, int e, String ds, float dst, String s, String p,
			int bv, int sv) {
		super();
		this.tv = tv;
		this.t = t;
		this.l = l;
		this.c = c;
		this.cr = cr;
		this.e = e;
		this.ds = ds;
		this.dst = dst;
		this.s = s;
		this.p = p;
		this.bv = bv;
		this.sv = sv;
	}

}
