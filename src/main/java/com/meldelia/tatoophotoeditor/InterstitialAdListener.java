package com.meldelia.tatoophotoeditor;

class InterstitialAdListener extends com.google.android.gms.ads.a_2 {
	final TatooActivity activity;

	InterstitialAdListener(TatooActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void a() {
		activity.requestAd();
	}
}
