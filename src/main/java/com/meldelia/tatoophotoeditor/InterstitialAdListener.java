/*
 * Requests a fresh interstitial each time one is closed, so an ad can be ready for the next
 * showing.
 */
package com.meldelia.tatoophotoeditor;

import com.google.android.gms.ads.AdListener;

class InterstitialAdListener extends AdListener {
	final TatooActivity activity;

	InterstitialAdListener(TatooActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onAdClosed() {
		activity.requestAd();
	}
}
