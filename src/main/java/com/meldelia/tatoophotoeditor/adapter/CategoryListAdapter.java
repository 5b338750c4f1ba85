/*
 * Each cell is built by ImageListAdapter.newCell from the image path at that position, and a white
 * TextView with the name is appended below the image because the cell is vertical. Count and items
 * come from names, so images needs at least as many entries.
 */
package com.meldelia.tatoophotoeditor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One cell a category: its image from assets over its name. Rows follow names.
 */
public class CategoryListAdapter extends BaseAdapter {
	Context context;
	String[] images;
	String[] names;

	public CategoryListAdapter(Context context, String[] images, String[] names, int unused) {
		super();
		this.context = context;
		this.images = images;
		this.names = names;
	}

	@Override
	public int getCount() {
		return names.length;
	}

	@Override
	public Object getItem(int position) {
		return names[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A null image path gives a cell with a name but no picture.
		LinearLayout cell = ImageListAdapter.newCell(context, images[position]);
		TextView nameView = new TextView(context);
		nameView.setText(names[position]);
		nameView.setTextColor(Color.WHITE);
		cell.addView(nameView);
		return cell;
	}
}
