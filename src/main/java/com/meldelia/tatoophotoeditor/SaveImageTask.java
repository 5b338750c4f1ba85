package com.meldelia.tatoophotoeditor;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.view.ContextThemeWrapper;
import android.view.Window;
import android.widget.TextView;

import com.tattoo_photo_editor.stickertattoo.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Writes middleView as a PNG into an external-storage folder named after the app. A progress
 * dialog shows while saving, and a "saved" dialog shows when done; a failed write shows an error
 * toast instead.
 */
class SaveImageTask extends AsyncTask<Void, Void, Void> {
	final TatooActivity activity;
	ProgressDialog progressDialog;
	String savedPath;
	boolean saveFailed;

	SaveImageTask(TatooActivity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * Runs on the background thread through doInBackground.
	 */
	protected Void saveImage(Void... params) {

		// create a File object for the parent directory
		File saveDirectory = new File(Environment
				.getExternalStorageDirectory().toString()
				+ File.separator
				+ activity.getResources().getString(R.string.app_name));
		// have the object build the directory structure, if needed.
		saveDirectory.mkdirs();
		// create a File object for the output file
		DateFormat df = new SimpleDateFormat("yyyyMMdd_HH_mm_ss");
		Date today = Calendar.getInstance().getTime();

		String reportDate = df.format(today);
		File outputFile = new File(saveDirectory, "Img_" + reportDate
				+ ".png");
		savedPath = outputFile.getAbsolutePath();
		if (outputFile.exists()) {
			outputFile.delete();
		}

		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(outputFile);
			// The PNG format ignores the quality argument, so 100 has no effect.
			activity.captureView(activity.middleView).compress(
					Bitmap.CompressFormat.PNG, 100, fos);
			fos.flush();
			fos.close();
			// Scanning makes the new file visible to media apps.
			MediaScannerConnection.scanFile(activity,
					new String[] { savedPath }, new String[] { "image/png" },
					null);
		} catch (Exception e) {
			e.printStackTrace();
			saveFailed = true;
			// Toasts and dialogs need the UI thread, so the error handling is posted there.
			activity.runOnUiThread(new ErrorToastRunnable(this));
		} finally {
			try {
				if (fos != null) {
					fos.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		return null;
	}

	/**
	 * Runs on the UI thread after doInBackground returns.
	 */
	protected void onSaveComplete(Void result) {
		progressDialog.dismiss();
		// After a failed write the error toast has been shown, and there is nothing saved to show.
		if (saveFailed) {
			return;
		}
		final Dialog dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		dialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.saved);
		TextView tvdone = dialog.findViewById(R.id.tvdone);
		// Neither an outside touch nor back (see DialogKeyListener) closes this dialog, so only
		// tvdone leaves it.
		dialog.setCanceledOnTouchOutside(false);
		dialog.setOnKeyListener(new DialogKeyListener(this));

		tvdone.setTypeface(activity.typeface);
		tvdone.setOnClickListener(new SavedDoneClickListener(this, dialog));
		dialog.show();
		super.onPostExecute(result);
	};

	@Override
	protected Void doInBackground(Void... params) {
		return saveImage(params);
	}

	@Override
	protected void onPostExecute(Void result) {
		onSaveComplete(result);
	};

	@Override
	protected void onPreExecute() {
		// Uses the Holo light dialog theme on API 11 and above, and the default before that.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			progressDialog = new ProgressDialog(new ContextThemeWrapper(
					activity, android.R.style.Theme_Holo_Light_Dialog));
		} else {
			progressDialog = new ProgressDialog(activity);
		}

		progressDialog.setTitle("Saving Image");
		progressDialog.setMessage("Please wait, while image is saving");
		// Not cancelable, so back cannot dismiss it while saving.
		progressDialog.setCancelable(false);
		progressDialog.show();
		super.onPreExecute();
	};

}
