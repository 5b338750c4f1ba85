/*
 * Tests the editor, starting each time from a picked photo through StartScreenTest.startEditor.
 * They drive the two horizontal lists with performItemClick and send raw touches to middleView so
 * StickerView handling runs as on a device. Selection, removal and the save icon are checked
 * through the editor's fields. Positions are worked from the middle of middleView, where a new
 * 120-pixel sticker is centred, so its corners lie 60 pixels out each way.
 */
package com.meldelia.tatoophotoeditor;

import static com.meldelia.tatoophotoeditor.StartScreenTest.startEditor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.meldelia.tatoophotoeditor.sticker.StickerView;
import com.tattoo_photo_editor.stickertattoo.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {
	TatooActivity editor;
	AdapterView<?> categories, stickerList;

	@Before
	public void openEditor() throws Exception {
		editor = startEditor();
		categories = editor.findViewById(R.id.hlvCustomListone);
		stickerList = editor.findViewById(R.id.hlvCustomList);
	}

	private void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// middleView hands the event to its children, topmost first, and each sticker that returns
		// false passes it on to the next.
		editor.middleView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	private void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** Opens the Love category and taps its first sticker, 120 pixels square. */
	private StickerView addSticker() {
		// Category position 1, which the first test shows holds the Love stickers.
		categories.performItemClick(null, 1, 1);
		stickerList.performItemClick(null, 0, 0);
		// Runs the work the clicks posted to the main looper before the newest child is read.
		shadowOf(Looper.getMainLooper()).idle();
		// The newest sticker is the last child. One child is already there before any sticker, as
		// the count of 2 after one sticker shows.
		return (StickerView) editor.middleView.getChildAt(editor.middleView.getChildCount() - 1);
	}

	private int saveIcon() {
		ImageView save = editor.findViewById(R.id.ivSave);
		// The resource the save icon was made from shows whether a category is open.
		return shadowOf(save.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void categoryOpensItsStickersAndAStickerGoesOverThePhoto() {
		assertEquals(7, categories.getAdapter().getCount());
		assertEquals("Dragons", categories.getAdapter().getItem(0));
		categories.performItemClick(null, 1, 1);
		// Opening a category swaps the category list for that category's stickers.
		assertEquals(View.GONE, categories.getVisibility());
		assertEquals(View.VISIBLE, stickerList.getVisibility());
		assertEquals("Love/love_1.png", stickerList.getAdapter().getItem(0));
		assertEquals(2, stickerList.getAdapter().getCount());

		StickerView sticker = addSticker();
		assertEquals(2, editor.middleView.getChildCount());
		assertSame(sticker, editor.selectedSticker);
		// Adding a sticker switches the save button to the ok icon.
		assertEquals(R.drawable.ok, saveIcon());
	}

	@Test
	public void stickersAreSelectedMovedAndRemovedByTouch() {
		StickerView first = addSticker();
		StickerView second = addSticker();
		assertSame(second, editor.selectedSticker);
		// Middle of middleView, where every new sticker starts.
		float cx = editor.middleView.getWidth() / 2f, cy = editor.middleView.getHeight() / 2f;
		// A drag moves the second sticker 100 pixels right, so the first shows at its left.
		touch(MotionEvent.ACTION_DOWN, cx, cy);
		touch(MotionEvent.ACTION_MOVE, cx + 100, cy);
		touch(MotionEvent.ACTION_UP, cx + 100, cy);
		// The moved second sticker now spans cx+40 to cx+160, so this touch falls through to the
		// first, which spans cx-60 to cx+60.
		tap(cx - 50, cy);
		assertSame(first, editor.selectedSticker);
		// cx+130 is only on the second sticker, which takes the selection back.
		tap(cx + 130, cy);
		assertSame(second, editor.selectedSticker);

		// The delete handle sits on the top left corner of the sticker in edit.
		tap(cx + 40, cy - 60);
		// Three children before and two after: the second sticker leaves middleView as well as the
		// stickers list, and the first stays.
		assertEquals(2, editor.middleView.getChildCount());
		assertEquals(1, editor.stickers.size());
		assertSame(first, editor.stickers.get(0));

		// Empty space takes the sticker out of edit: its corner then selects rather than deletes.
		editor.selectedSticker = first;
		// Nothing lies at 5, 5, so every sticker passes this touch on.
		tap(5, 5);
		// The first sticker's top left corner, which would be its delete handle if it were in
		// edit.
		tap(cx - 60, cy - 60);
		assertEquals(1, editor.stickers.size());
	}

	@Test
	public void cornerHandleScalesTheSticker() {
		addSticker();
		float cx = editor.middleView.getWidth() / 2f, cy = editor.middleView.getHeight() / 2f;
		// The bottom right handle of the new sticker.
		touch(MotionEvent.ACTION_DOWN, cx + 60, cy + 60);
		// The distance from the centre goes from 60√2 to 120√2 along the same diagonal, so the
		// scale is 2 with no turn and the corners move out to 120.
		touch(MotionEvent.ACTION_MOVE, cx + 120, cy + 120);
		touch(MotionEvent.ACTION_UP, cx + 120, cy + 120);
		// Twice the size: the delete handle has moved out to the new top left corner.
		tap(cx - 120, cy - 120);
		// Deleted: the list is empty and middleView keeps only its one non-sticker child.
		assertEquals(0, editor.stickers.size());
		assertEquals(1, editor.middleView.getChildCount());
	}

	@Test
	public void rotateTurnsThePhotoAQuarterATap() {
		View rotate = editor.findViewById(R.id.rotate);
		rotate.performClick();
		rotate.performClick();
		// Each click adds 90 degrees to the view's rotation, and a delta of 0 demands an exact
		// 180.
		assertEquals(180f, editor.findViewById(R.id.imageview).getRotation(), 0f);
	}

	@Test
	public void saveButtonAndBackReturnFromACategory() {
		addSticker();
		editor.findViewById(R.id.ivSave).performClick();
		// With a category open, save returns to the category list instead of opening a dialog.
		assertEquals(View.VISIBLE, categories.getVisibility());
		assertEquals(View.INVISIBLE, stickerList.getVisibility());
		assertEquals(R.drawable.menu_one, saveIcon());
		// No dialog was shown at all.
		assertEquals(null, ShadowDialog.getLatestDialog());

		categories.performItemClick(null, 3, 3);
		editor.onBackPressed();
		assertEquals(View.VISIBLE, categories.getVisibility());
		assertEquals(null, ShadowDialog.getLatestDialog());
	}

	@Test
	public void backWithNoCategoryAsksToLeave() {
		editor.onBackPressed();
		// With no category open, back shows a leave dialog, and tvno only closes it.
		Dialog leave = ShadowDialog.getLatestDialog();
		leave.findViewById(R.id.tvno).performClick();
		assertFalse(leave.isShowing());
		assertFalse(editor.isFinishing());

		// ivBack opens the same choice, and tvyes finishes the editor.
		editor.findViewById(R.id.ivBack).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.tvyes).performClick();
		assertTrue(editor.isFinishing());
	}
}
