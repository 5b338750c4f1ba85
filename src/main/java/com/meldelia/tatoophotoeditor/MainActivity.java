/*
 * Sets up the shared image loader once and wires the pick button to the system content picker. On
 * a successful pick, it copies the chosen stream into a private file named photo. The file's
 * absolute path goes into the static AppConstants.imagePath before the editor starts, so the
 * editor finds the picture there rather than in the intent. A failed, cancelled or empty result
 * returns early and leaves imagePath as it was.
 */
package com.meldelia.tatoophotoeditor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.tattoo_photo_editor.stickertattoo.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Start screen: picks a photo from the gallery into the editor, and opens the menu.
 */
public class MainActivity extends Activity implements View.OnClickListener {
	/**
	 * The request code that onActivityResult checks; results under any other code are ignored.
	 */
	static final int PICK_IMAGE = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The image loader serves every screen, so it is set up here, once.
		if (!ImageLoader.getInstance().isInited()) {
			ImageLoader.getInstance().init(
					ImageLoaderConfiguration.createDefault(getApplicationContext()));
		}
		setContentView(R.layout.main);
		findViewById(R.id.pick).setOnClickListener(this);
		findViewById(R.id.menu).setOnClickListener(new MenuDialogListener(this));
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");
		startActivityForResult(intent, PICK_IMAGE);
	}

	/**
	 * Copies the picked image, content:// or file://, into a file of the app's own, whose path the
	 * editor reads.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || data == null
				|| data.getData() == null) {
			return;
		}
		// The same name is used on every pick, so each copy overwrites the one before.
		File photo = new File(getFilesDir(), "photo");
		try (InputStream in = getContentResolver().openInputStream(data.getData());
				OutputStream out = new FileOutputStream(photo)) {
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		AppConstants.imagePath = photo.getAbsolutePath();
		startActivity(new Intent(this, TatooActivity.class));
	}
}
