// Stand-in for the HorizontalListView library, which no registry here serves: a horizontal
// AdapterView that the layout inflates, handing on to android.widget.Gallery.
package com.meetme.android.horizontallistview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * As a Gallery it centres the selected item, unlike the library's list.
 */
public class HorizontalListView extends Gallery {

	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
