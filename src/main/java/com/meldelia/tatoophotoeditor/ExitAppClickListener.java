/*
 * Turns a click into a view intent: the app name at the stored position is URL-encoded, so a space
 * becomes %20, into a store search link started through the adapter's activity.
 */
package com.meldelia.tatoophotoeditor;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the store's search for the app name of one exit screen row.
 */
class ExitAppClickListener implements View.OnClickListener {
	final ExitAppAdapter adapter;
	final int position;

	ExitAppClickListener(ExitAppAdapter adapter, int position) {
		super();
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.activity.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("https://play.google.com/store/search?q="
						+ Uri.encode(adapter.appNames[position]))));
	}
}
