/*
 * Shows the screen opened after a saved image: a list of other apps that ExitAppAdapter builds
 * from three static arrays. The arrays are parallel, index i describing one app, so adding an app
 * means appending to all three in the same order.
 */
package com.meldelia.tatoophotoeditor;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.tattoo_photo_editor.stickertattoo.R;

public class exit extends Activity {
	Typeface typeface;

	public static int[] coverImages = { R.drawable.saveas,
			R.drawable.photocback, R.drawable.pixelback, R.drawable.replaceba };
	public static int[] iconImages = { R.drawable.writeonpic,
			R.drawable.photo_collage, R.drawable.pixel, R.drawable.replaceback

	};
	public static String[] appNames = { "Write On Pictures", "Photo Collage",
			"Photo Editor", "Background Remover" };
	TextView moreAppsView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.exitone);
		moreAppsView = findViewById(R.id.moreapps);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// The typeface is loaded before the adapter is made, since each row reads it from this
		// activity.
		typeface = Typeface.createFromAsset(getAssets(),
				"open-sans.semibold.ttf");
		ListView listView = findViewById(R.id.listview);
		moreAppsView.setTypeface(typeface);
		listView.setAdapter(new ExitAppAdapter(this, this, appNames,
				coverImages, iconImages));
	}
}
