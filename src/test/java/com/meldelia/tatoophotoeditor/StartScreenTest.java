package com.meldelia.tatoophotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import com.tattoo_photo_editor.stickertattoo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

	/** Runs the main looper until done holds, for five seconds at most. */
	static void idleUntil(BooleanSupplier done) throws InterruptedException {
		// 100 rounds of 50 milliseconds give the five seconds, and the sleep lets background
		// threads progress between idles.
		for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		// Fails the test when the condition never held.
		assertTrue(done.getAsBoolean());
	}

	/** Picks a photo on the start screen, a file:// copy of a sticker asset, and opens the editor. */
	static TatooActivity startEditor() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		File photo = File.createTempFile("picked", ".png");
		try (InputStream in = main.getAssets().open("Dragon/dragon_1.png");
				FileOutputStream out = new FileOutputStream(photo)) {
			in.transferTo(out);
		}
		main.findViewById(R.id.pick).performClick();
		ShadowActivity shadow = shadowOf(main);
		Intent pick = shadow.getNextStartedActivityForResult().intent;
		assertEquals("image/*", pick.getType());
		// Delivers RESULT_OK with the temp file as data, as a picker would, which runs
		// MainActivity.onActivityResult.
		shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
		Intent editor = shadow.getNextStartedActivity();
		assertEquals(TatooActivity.class.getName(), editor.getComponent().getClassName());
		// Building from the started intent hands the editor the same intent, and setup runs it
		// through create, start and resume.
		return Robolectric.buildActivity(TatooActivity.class, editor).setup().get();
	}

	@Test
	public void pickedPhotoOpensInTheEditor() throws Exception {
		TatooActivity editor = startEditor();
		// The copy that onActivityResult wrote is not empty.
		assertTrue(new File(AppConstants.imagePath).length() > 0);
		ImageView photo = editor.findViewById(R.id.imageview);
		// The photo view gets its drawable only after the image loader's load, hence the wait.
		idleUntil(() -> photo.getDrawable() != null);
	}

	@Test
	public void cancelledPickOpensNothing() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.pick).performClick();
		ShadowActivity shadow = shadowOf(main);
		shadow.receiveResult(shadow.getNextStartedActivityForResult().intent,
				Activity.RESULT_CANCELED, null);
		// Only the picker intent itself may have been started; a cancelled result starts nothing
		// more, so the editor never opens.
		for (Intent started; (started = shadow.getNextStartedActivity()) != null;) {
			assertEquals(Intent.ACTION_GET_CONTENT, started.getAction());
		}
	}

	private Dialog openMenu(MainActivity main) {
		main.findViewById(R.id.menu).performClick();
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void shareSendsTheAppLink() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Dialog menu = openMenu(main);
		menu.findViewById(R.id.tvShare).performClick();
		Intent chooser = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The share intent travels inside the chooser as EXTRA_INTENT.
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
				.endsWith("details?id=com.tattoo_photo_editor.stickertattoo"));
		// Sharing also closes the menu.
		assertFalse(menu.isShowing());
	}

	@Test
	public void rateOpensTheStorePageAndClosesTheMenu() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Dialog menu = openMenu(main);
		menu.findViewById(R.id.tvRate).performClick();
		Intent rate = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		// The link comes from getPackageName, so the ID is the application's, not the Java package
		// com.meldelia.tatoophotoeditor.
		assertEquals("https://play.google.com/store/apps/details?id=com.tattoo_photo_editor.stickertattoo",
				rate.getDataString());
		assertFalse(menu.isShowing());
	}

	@Test
	public void privacyPolicyShowsItsDialog() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Dialog menu = openMenu(main);
		menu.findViewById(R.id.tvpv).performClick();
		Dialog policy = ShadowDialog.getLatestDialog();
		assertNotNull(policy);
		// The policy is a second dialog, not the menu shown again.
		assertNotSame(menu, policy);
		assertTrue(policy.isShowing());
	}
}
