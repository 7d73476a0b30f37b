/*
 * Plain holder of nine public values; the constructor copies each argument into its same-named
 * field, matching the first nine SettingsRequest fields in name, type and order.
 */
package com.torsavex.keyboardthemes.keyboardforhuaweip8.api.request;

public class UpdatesRequest {

	public int tv;
	public int t;
	public String l;
	public String c;
	public String cr;
	public int e;
	public String ds;
	public float dst;
	public String s;

	public UpdatesRequest(int tv, int t, String l, String c, String cr, int e, String ds, float dst, String s) {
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
	}

}
