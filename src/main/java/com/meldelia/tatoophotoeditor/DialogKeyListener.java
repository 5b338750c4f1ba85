/*
 * Makes a dialog ignore the back key: returning true marks the key as handled, so the dialog is
 * not cancelled, while other keys pass through.
 */
package com.meldelia.tatoophotoeditor;

import android.content.DialogInterface;
import android.view.KeyEvent;

class DialogKeyListener implements DialogInterface.OnKeyListener {
	final SaveImageTask saveTask;

	DialogKeyListener(SaveImageTask saveTask) {
		super();
		this.saveTask = saveTask;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}

		return false;
	}
}
