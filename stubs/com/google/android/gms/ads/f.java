// Stand-in for the ads library's ad request builder, under the shortened name the code calls.
package com.google.android.gms.ads;

public class f {

	/** Builds the request. */
	public d_2 a() {
		return new d_2();
	}
}
