// Stand-in for the ads library's ad listener, under the shortened name the code calls.
package com.google.android.gms.ads;

public abstract class a_2 {

	/** Called when the ad is closed. */
	public void a() {
	}
}
