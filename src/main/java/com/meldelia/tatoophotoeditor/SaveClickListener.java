/*
 * Starts saving from the save dialog: clears the category state, closes the dialog, then runs a
 * new SaveImageTask, which shows its own progress dialog.
 */
package com.meldelia.tatoophotoeditor;

import android.app.Dialog;
import android.view.View;

class SaveClickListener implements View.OnClickListener {
	final TatooActivity activity;
	final Dialog dialog;

	SaveClickListener(TatooActivity activity, Dialog dialog) {
		super();
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		activity.clearCategoryFlags();
		dialog.dismiss();
		new SaveImageTask(activity).execute();
	}
}
