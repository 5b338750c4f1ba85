/*
 * Ends the editing session after a successful save: closes the saved dialog, finishes the editor,
 * opens the exit screen, and shows the interstitial only if it has finished loading.
 */
package com.meldelia.tatoophotoeditor;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class SavedDoneClickListener implements View.OnClickListener {
	final SaveImageTask saveTask;
	final Dialog dialog;

	SavedDoneClickListener(SaveImageTask saveTask, Dialog dialog) {
		super();
		this.saveTask = saveTask;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		saveTask.activity.finish();
		Intent exitIntent = new Intent(saveTask.activity,
				exit.class);
		saveTask.activity.startActivity(exitIntent);
		if (saveTask.activity.interstitialAd.isLoaded()) {
			saveTask.activity.interstitialAd.show();
		}
	}
}
