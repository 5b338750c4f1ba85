package com.meldelia.tatoophotoeditor;

import android.app.Dialog;
import android.view.View;

class CancelClickListener implements View.OnClickListener {
	final TatooActivity activity;
	final Dialog dialog;

	CancelClickListener(TatooActivity v, Dialog dialog) {
		super();
		activity = v;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();

	}
}
