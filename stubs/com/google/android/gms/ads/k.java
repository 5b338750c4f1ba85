// Stand-in for the ads library's interstitial ad, under the shortened name the code calls. No
// network: a request marks the ad loaded, and showing it closes it at once.
package com.google.android.gms.ads;

import android.content.Context;

public class k {
	private a_2 listener;
	private boolean loaded;

	public k(Context context) {
	}

	/** Sets the ad unit id. */
	public void a(String adUnitId) {
	}

	public void a(a_2 listener) {
		this.listener = listener;
	}

	/** Loads an ad for the request. */
	public void a(d_2 request) {
		loaded = true;
	}

	/** Whether an ad is loaded. */
	public boolean a() {
		return loaded;
	}

	/** Shows the loaded ad, which closes at once. */
	public void b() {
		loaded = false;
		if (listener != null) {
			listener.a();
		}
	}
}
