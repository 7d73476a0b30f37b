/*
 * Plain holder of ten public values filled by one constructor call, with the type argument stored
 * in t and every other argument in its same-named field.
 */
package com.torsavex.keyboardthemes.keyboardforhuaweip8.api.request;

public class RegisterRequest {

	public int t;
	public int d;
	public String r;
	public String u;
	public String l;
	public String c;
	public String cr;
	public String ds;
	public int e;
	public String s;

	public RegisterRequest(int type, int d, String r, String u, String l, String c, String cr, String ds, int e, String s) {
		super();
		this.t = type;
		this.d = d;
		this.r = r;
		this.u = u;
		this.l = l;
		this.c = c;
		this.cr = cr;
		this.ds = ds;
		this.e = e;
		this.s = s;
	}

}
