/*
 * Closes the leave-confirmation dialog on a tap and leaves the activity open; showLeaveDialog
 * attaches it to the "no" option.
 */
package com.meldelia.tatoophotoeditor;

import android.app.Dialog;
import android.view.View;

class CancelClickListener implements View.OnClickListener {
	final TatooActivity activity;
	final Dialog dialog;

	CancelClickListener(TatooActivity activity, Dialog dialog) {
		super();
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();

	}
}
