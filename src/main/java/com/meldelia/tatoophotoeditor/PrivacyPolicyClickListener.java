/*
 * Shows a titled alert over the menu with a single OK button; passing null as the button's
 * listener means OK only closes the alert.
 */
package com.meldelia.tatoophotoeditor;

import android.app.AlertDialog;
import android.view.View;

class PrivacyPolicyClickListener implements View.OnClickListener {
	final MenuDialogListener menuListener;

	PrivacyPolicyClickListener(MenuDialogListener menuListener) {
		super();
		this.menuListener = menuListener;
	}

	@Override
	public void onClick(View v) {
		new AlertDialog.Builder(menuListener.activity).setTitle("Privacy Policy")
				.setPositiveButton(android.R.string.ok, null).show();

	}
}
