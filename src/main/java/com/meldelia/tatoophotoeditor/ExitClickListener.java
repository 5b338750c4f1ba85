/*
 * Handles the leave dialog's "yes": the dialog is dismissed first, then TatooActivity is finished,
 * so the dialog does not outlive its window.
 */
package com.meldelia.tatoophotoeditor;

import android.app.Dialog;
import android.view.View;

class ExitClickListener implements android.view.View.OnClickListener {
	final TatooActivity activity;
	final Dialog dialog;

	ExitClickListener(TatooActivity activity, Dialog dialog) {
		super();
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		activity.finish();
	}
}
