/*
 * Runs on the UI thread after a failed save: shows a short error toast and closes the save task's
 * progress dialog.
 */
package com.meldelia.tatoophotoeditor;

import android.widget.Toast;

class ErrorToastRunnable implements Runnable {
	final SaveImageTask saveTask;

	ErrorToastRunnable(SaveImageTask saveTask) {
		super();
		this.saveTask = saveTask;
	}

	@Override
	public void run() {
		Toast.makeText(saveTask.activity, "Some thing wrong happen",
				Toast.LENGTH_SHORT).show();
		saveTask.progressDialog.dismiss();
	}
}
