// Stand-in for the ads library's ad request, under the shortened name the code calls.
package com.google.android.gms.ads;

public class d_2 {

	d_2() {
	}
}
