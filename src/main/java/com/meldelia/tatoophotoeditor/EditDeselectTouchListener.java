/*
 * Takes any touch on the editing frame as a cue to end edit mode on the selected sticker,
 * swallowing the null case before any sticker exists, and returns false so the touch still reaches
 * the view.
 */
package com.meldelia.tatoophotoeditor;

import android.view.MotionEvent;
import android.view.View;

class EditDeselectTouchListener implements View.OnTouchListener {
	final TatooActivity activity;

	EditDeselectTouchListener(TatooActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		try {
			activity.selectedSticker.setInEdit(false);
		} catch (NullPointerException exception) {
		}
		return false;
	}
}
