/*
 * Feeds the exit screen's list, one row per entry of three parallel arrays. Names, cover images
 * and icons share an index, so the image arrays must be at least as long as appNames, whose length
 * sets the row count. Each row is inflated, filled from the arrays at its position, styled with
 * the activity's typeface and given a click listener bound to that position.
 */
package com.meldelia.tatoophotoeditor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tattoo_photo_editor.stickertattoo.R;

class ExitAppAdapter extends BaseAdapter {
	final exit activity;
	Context context;
	String[] appNames;
	int[] coverImages;
	int[] iconImages;

	public ExitAppAdapter(exit activity, Context context, String[] appNames,
			int[] coverImages, int[] iconImages) {
		super();
		this.activity = activity;
		this.context = context;
		this.appNames = appNames;
		this.coverImages = coverImages;
		this.iconImages = iconImages;

	}

	@Override
	public int getCount() {
		return appNames.length;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself rather than a data object, matching getItemId.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ExitAppViewHolder holder = new ExitAppViewHolder(activity);
		LayoutInflater mInflater = LayoutInflater.from(context);
		// convertView is overwritten, so recycled rows are not reused and every call inflates a
		// new layout.
		convertView = mInflater.inflate(R.layout.exit, null);
		holder.nameView = convertView.findViewById(R.id.apname);
		holder.coverView = convertView.findViewById(R.id.appcover);
		holder.nameView.setText(appNames[position]);
		holder.coverView.setImageResource(coverImages[position]);
		holder.installView = convertView.findViewById(R.id.install);
		holder.iconView = convertView.findViewById(R.id.appicon);
		holder.iconView.setImageResource(iconImages[position]);
		holder.container = convertView.findViewById(R.id.linear);
		holder.nameView.setTypeface(activity.typeface);
		holder.installView.setTypeface(activity.typeface);
		holder.container.setOnClickListener(new ExitAppClickListener(this, position));
		return convertView;
	}
}
