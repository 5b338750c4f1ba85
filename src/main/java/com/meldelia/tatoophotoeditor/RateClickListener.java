/*
 * Builds the store details link from the running package's name and starts it as a view intent
 * through the menu listener's activity. Only after that does it dismiss the dialog it was given.
 */
package com.meldelia.tatoophotoeditor;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens this app's store page, then closes the menu dialog.
 */
class RateClickListener implements View.OnClickListener {
	final MenuDialogListener menuListener;
	final Dialog dialog;

	RateClickListener(MenuDialogListener menuListener, Dialog dialog) {
		super();
		this.menuListener = menuListener;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		menuListener.activity.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("https://play.google.com/store/apps/details?id="
						+ menuListener.activity.getPackageName())));
		dialog.dismiss();
	}
}
