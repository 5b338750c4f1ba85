/*
 * Shares a plain-text store link for this app through the system chooser, then closes the menu
 * dialog.
 */
package com.meldelia.tatoophotoeditor;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class ShareClickListener implements View.OnClickListener {
	final MenuDialogListener menuListener;
	final Dialog dialog;

	ShareClickListener(MenuDialogListener menuListener, Dialog dialog) {
		super();
		this.menuListener = menuListener;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// The link ends with the running package name, so it follows the application ID rather
		// than a fixed value.
		String shareBody = "One of the best tattoo app now available on Google Play - https://play.google.com/store/apps/details?id="
				+ menuListener.activity.getPackageName();
		Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
				"Mustify");
		sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
		// createChooser makes the system show its app picker every time instead of a remembered
		// default app.
		menuListener.activity.startActivity(Intent.createChooser(sharingIntent,
				"Share via"));
		dialog.dismiss();
	}
}
