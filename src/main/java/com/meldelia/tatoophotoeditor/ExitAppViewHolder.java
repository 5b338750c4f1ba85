/*
 * Groups the views of one exit-screen row; ExitAppAdapter fills a new instance on every getView
 * call.
 */
package com.meldelia.tatoophotoeditor;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class ExitAppViewHolder {
	LinearLayout container;
	TextView nameView, installView;
	ImageView coverView, iconView;
	final exit activity;

	ExitAppViewHolder(exit activity) {
		super();
		this.activity = activity;
	}

}
