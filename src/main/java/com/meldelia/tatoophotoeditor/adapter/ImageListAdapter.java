/*
 * Items are asset paths, and getView hands each one to newCell, which CategoryListAdapter also
 * uses. newCell builds a vertical LinearLayout holding one square ImageView and starts a load
 * through the shared ImageLoader that MainActivity initialises. No view is reused, so every call
 * returns a fresh cell.
 */
package com.meldelia.tatoophotoeditor.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * One cell a sticker image from assets; a null path gives a cell with no image.
 */
public class ImageListAdapter extends BaseAdapter {
	Context context;
	String[] paths;

	public ImageListAdapter(Context context, String[] paths) {
		super();
		this.context = context;
		this.paths = paths;
	}

	@Override
	public int getCount() {
		return paths.length;
	}

	@Override
	public Object getItem(int position) {
		return paths[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return newCell(context, paths[position]);
	}

	/** A cell holding an image view that shows the asset at path, unless path is null. */
	static LinearLayout newCell(Context context, String path) {
		LinearLayout cell = new LinearLayout(context);
		cell.setOrientation(LinearLayout.VERTICAL);
		ImageView imageView = new ImageView(context);
		// 64 density-independent pixels, for example 128 pixels at density 2.
		int size = (int) (64 * context.getResources().getDisplayMetrics().density);
		cell.addView(imageView, new LinearLayout.LayoutParams(size, size));
		if (path != null) {
			ImageLoader.getInstance().displayImage("assets://" + path, imageView);
		}
		return cell;
	}
}
