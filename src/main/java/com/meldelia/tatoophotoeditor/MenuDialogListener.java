/*
 * Opens the main screen's menu as an untitled dialog and wires its three entries: privacy policy,
 * share and rate. The share and rate listeners receive the dialog so they can close it after
 * acting. The privacy listener gets only this listener, through which it reaches the activity.
 */
package com.meldelia.tatoophotoeditor;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.tattoo_photo_editor.stickertattoo.R;

class MenuDialogListener implements View.OnClickListener {
	final MainActivity activity;

	MenuDialogListener(MainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		final Dialog dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		// The transparent window background lets the layout draw its own shape without the default
		// dialog frame.
		dialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.menu_main);
		TextView shareView = dialog.findViewById(R.id.tvShare);
		TextView tvRate = dialog.findViewById(R.id.tvRate);
		TextView tvpv = dialog.findViewById(R.id.tvpv);
		tvpv.setOnClickListener(new PrivacyPolicyClickListener(this));
		shareView.setOnClickListener(new ShareClickListener(this, dialog));
		tvRate.setOnClickListener(new RateClickListener(this, dialog));
		dialog.show();
	}
}
