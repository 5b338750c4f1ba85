/*
 * Tests saving, the exit screen and the ad. save() queues a latch on AsyncTask's serial executor,
 * which runs tasks one at a time in order. The latch therefore opens only after the save queued by
 * the click has run, and idling the main looper then delivers the save's result to the screen. The
 * folder is TatooEditor under external storage; the tests either read it back or block it by
 * putting a plain file there first.
 */
package com.meldelia.tatoophotoeditor;

import static com.meldelia.tatoophotoeditor.StartScreenTest.startEditor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.tattoo_photo_editor.stickertattoo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SaveTest {
	final File folder = new File(Environment.getExternalStorageDirectory(), "TatooEditor");

	/** Saves, then waits for the save task to finish and its result to reach the screen. */
	private void save(TatooActivity editor) throws InterruptedException {
		editor.findViewById(R.id.ivSave).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.tvSave).performClick();
		CountDownLatch saved = new CountDownLatch(1);
		AsyncTask.SERIAL_EXECUTOR.execute(saved::countDown);
		// Fails if the executor has not reached the latch within five seconds.
		assertTrue(saved.await(5, TimeUnit.SECONDS));
		// AsyncTask posts its result to the main thread, and idling runs it, showing the done
		// dialog or the toast.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void saveWritesTheComposedPictureAndDoneOpensTheExitScreen() throws Exception {
		TatooActivity editor = startEditor();
		save(editor);
		File[] saved = folder.listFiles();
		assertEquals(1, saved.length);
		assertTrue(saved[0].getName().matches("Img_\\d{8}_\\d\\d_\\d\\d_\\d\\d\\.png"));
		BitmapFactory.Options size = new BitmapFactory.Options();
		// Bounds-only decoding reads width and height without loading the pixels.
		size.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(saved[0].getPath(), size);
		// The saved PNG is exactly middleView's size, so it is a render of that view.
		assertEquals(editor.middleView.getWidth(), size.outWidth);
		assertEquals(editor.middleView.getHeight(), size.outHeight);

		Dialog done = ShadowDialog.getLatestDialog();
		// A full back press, down then up, leaves the done dialog open.
		done.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		done.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(done.isShowing());
		// tvdone finishes the editor and starts the exit screen.
		done.findViewById(R.id.tvdone).performClick();
		assertTrue(editor.isFinishing());
		assertEquals(exit.class.getName(),
				shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void failedWriteShowsTheErrorToastAndNotTheSavedDialog() throws Exception {
		// A plain file named TatooEditor sits where the folder belongs, so the folder cannot be
		// made and the write fails.
		folder.getParentFile().mkdirs();
		assertTrue(folder.createNewFile());
		save(startEditor());
		assertEquals("Some thing wrong happen", ShadowToast.getTextOfLatestToast());
		// The latest dialog has no tvdone, so the done dialog never showed.
		assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.tvdone));
	}

	@Test
	public void exitScreenRowsOpenTheStoreSearch() {
		exit screen = Robolectric.buildActivity(exit.class).setup().get();
		ListView list = screen.findViewById(R.id.listview);
		// Four rows are laid out, so the exit adapter offers four apps.
		assertEquals(4, list.getChildCount());
		assertEquals("Photo Collage",
				((TextView) list.getChildAt(1).findViewById(R.id.apname)).getText().toString());
		list.getChildAt(1).findViewById(R.id.linear).performClick();
		Intent search = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, search.getAction());
		assertEquals("https://play.google.com/store/search?q=Photo%20Collage", search.getDataString());
	}

	@Test
	public void adIsRequestedAtStartAndAgainWhenClosed() throws Exception {
		TatooActivity editor = startEditor();
		// The stub's show clears loaded and fires onAdClosed, so loaded again afterwards means the
		// editor's close handler requested a new ad.
		assertTrue(editor.interstitialAd.isLoaded());
		editor.interstitialAd.show();
		assertTrue(editor.interstitialAd.isLoaded());
	}
}
