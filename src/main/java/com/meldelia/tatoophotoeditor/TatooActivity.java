/*
 * Runs the tattoo editor: a photo passed through AppConstants.imagePath is shown, the user picks a
 * category from one horizontal list, then taps images in a second list to add them as stickers on
 * the middle frame. Boolean flags record which category is open; at most one is true, since every
 * pick clears them first, and loadCategory, onItemClick, onBackPressed and the save button all
 * branch on them. With no category open the save button offers saving, which renders the frame
 * through captureView. An interstitial ad is reloaded after each close.
 */
package com.meldelia.tatoophotoeditor;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldelia.tatoophotoeditor.adapter.CategoryListAdapter;
import com.meldelia.tatoophotoeditor.adapter.ImageListAdapter;
import com.meldelia.tatoophotoeditor.sticker.StickerView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.meetme.android.horizontallistview.HorizontalListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tattoo_photo_editor.stickertattoo.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Serves as the click listener for its own buttons and the item listener for both horizontal
 * lists, telling them apart by view id.
 */
public class TatooActivity extends AppCompatActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	private ImageView mainImage;
	private HorizontalListView tattooList,categoryList;
	private ImageView rotateButton, backButton, saveButton;
	private String[] dragonItems;
	private String[] loveItems;
	private String[] sailorItems;
	private String[] demonicItems;
	private String[] gothicItems;
	private String[] kanjiItems;
	private String[] otherItems;
	private String[] mainItems;
	private String imagePath;

	Typeface typeface;
	private TextView titleView;
	 /**
	  * The one sticker in edit mode, or null before the first sticker is added; package access
	  * lets the listeners read and swap it.
	  */
	 StickerView selectedSticker;
	/**
	 * StickerView objects in the order added; StickerOperationHandler removes entries when a
	 * sticker is deleted.
	 */
	ArrayList stickers;
	InterstitialAd interstitialAd;
	/**
	 * Frame that stickers are added to and that captureView renders when saving.
	 */
	FrameLayout middleView;
	/*
	 * 
	 * boolean flag
	 */
	boolean isMenuOpen = false;
	boolean isEditOpen = false;
	/**
	 * Category flags: each category pick clears all of them and sets one, so at most one is true
	 * at a time.
	 */
	boolean dragonSelected = false;
	boolean loveSelected = false;
	boolean sailorSelected = false;
	boolean demonicSelected = false;
	boolean gothicSelected = false;
	boolean kanjiSelected = false;
	boolean otherSelected = false;
	/**
	 * Category labels; positions 0 to 6 here line up with the cases in onItemClick that open the
	 * Dragon to Other folders.
	 */
	private String [] categoryNames={"Dragons","Love","Sailor","Demonic","Gothic","Kanji","Other"};
	/**
	 * Wraps a bitmap in a StickerView that fills the frame, records it and selects it so it opens
	 * in edit mode. Its handler is built with the same view, so a remove callback deletes this
	 * exact sticker.
	 */
	private void addSticker(Bitmap selBitmap) {
		StickerView sv = new StickerView(this);
		sv.setBitmap(selBitmap);
		sv.setOperationListener(new StickerOperationHandler(this, sv));

		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		middleView.addView(sv, lp);
		stickers.add(sv);
		selectSticker(sv);

	}

	/**
	 * Moves edit mode: the previous sticker is switched off first so only one is in edit at a
	 * time; the null check covers the first sticker.
	 */
	private void selectSticker(StickerView mStickerView) {
		if (selectedSticker != null) {
			selectedSticker.setInEdit(false);
		}
		selectedSticker = mStickerView;
		selectedSticker.setInEdit(true);
	}

	/**
	 * Shows the image list and fills it from the open category's cached array, reading the asset
	 * folder only the first time. The flag, not the folder, picks which cache is used, and the
	 * folder is read only on that first load, so callers set the flag before calling.
	 */
	private void loadCategory(String folder) {
		tattooList.setVisibility(View.VISIBLE);
		if (dragonSelected) {
			if (dragonItems == null) {
				dragonItems = listAssetFiles(folder);
			}
			tattooList.setAdapter(new ImageListAdapter(this, dragonItems));

		} else if (loveSelected) {
			if (loveItems == null) {
				loveItems = listAssetFiles(folder);
			}
			tattooList.setAdapter(new ImageListAdapter(this, loveItems));

		} else if (sailorSelected) {
			if (sailorItems == null) {
				sailorItems = listAssetFiles(folder);
			}
			tattooList.setAdapter(new ImageListAdapter(this, sailorItems));

		} else if (demonicSelected) {
			if (demonicItems == null) {
				demonicItems = listAssetFiles(folder);
			}
			tattooList.setAdapter(new ImageListAdapter(this, demonicItems));

		}

		else if (gothicSelected) {
			if (gothicItems == null) {
				gothicItems = listAssetFiles(folder);
			}
			tattooList.setAdapter(new ImageListAdapter(this, gothicItems));

		} else if (kanjiSelected) {
			if (kanjiItems == null) {
				kanjiItems = listAssetFiles(folder);
			}
			tattooList.setAdapter(new ImageListAdapter(this, kanjiItems));

		} else if (otherSelected) {
			if (otherItems == null) {
				otherItems = listAssetFiles(folder);
			}
			tattooList.setAdapter(new ImageListAdapter(this, otherItems));

		}

	}

	/**
	 * Lists an asset folder and returns an array of the same length, where each name containing
	 * .png or .jpg becomes folder plus separator plus name, e.g. a.png in Love gives Love/a.png.
	 * The same length keeps list positions equal to indexes in the folder listing. A failure
	 * reading the folder is logged and yields null.
	 */
	private String[] listAssetFiles(String path) {

		String[] list = null;

		try {
			list = getResources().getAssets().list(path);
			String[] temp = new String[list.length];
			if (list != null) {
				for (int i = 0; i < list.length; i++) {
					if (list[i].contains(".png") || list[i].contains(".jpg")) {
						String str = path + File.separator + list[i];
						temp[i] = str;
					}
				}
			}
			list = temp;
			return list;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * Resets the menu and edit flags and all seven category flags; used before setting a new
	 * category and when leaving one.
	 */
	final void clearCategoryFlags() {
		isMenuOpen = false;
		isEditOpen = false;
		dragonSelected = false;
		loveSelected = false;
		sailorSelected = false;
		demonicSelected = false;
		gothicSelected = false;
		kanjiSelected = false;
		otherSelected = false;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Each tap adds 90 degrees to the photo's rotation, so it reads 90, 180, 270, 360 and
		// keeps growing.
		case R.id.rotate:
			mainImage.setRotation(mainImage.getRotation() + 90);
			break;
		// The save button first returns to the category list and restores its menu icon. When a
		// category was open that is all it does; only a tap from the category list opens the save
		// dialog. Flags are cleared after the check, so the check sees the state from before this
		// tap.
		case R.id.ivSave:
			saveButton.setImageResource(R.drawable.menu_one);
			tattooList.setVisibility(View.INVISIBLE);
			categoryList.setVisibility(View.VISIBLE);
			
			if(dragonSelected||loveSelected||demonicSelected||gothicSelected||kanjiSelected||otherSelected||sailorSelected)
			{
				
			}
			else
			{
				final Dialog dialog=new Dialog(TatooActivity.this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				
				dialog.getWindow().setBackgroundDrawable(
						new ColorDrawable(
								Color.TRANSPARENT));
						dialog.setContentView(R.layout.save_share_add_picture);
						TextView saveButton= dialog.findViewById(R.id.tvSave);
						saveButton.setTypeface(typeface);
						// SaveClickListener gets the dialog so it can close it before the save
						// task starts.
						saveButton.setOnClickListener(new SaveClickListener(this, dialog));
						dialog.show();
			}
			clearCategoryFlags();
			break;
		case R.id.ivBack:
			showLeaveDialog();
			break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tatooview);
		// initViews runs right after setContentView because every later step here uses the views
		// it finds.
		initViews();
		getSupportActionBar().hide();
		
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		interstitialAd=new InterstitialAd(TatooActivity.this);
		interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		// The listener is set before the first load, so the reload on close applies from the very
		// first ad.
		interstitialAd.setAdListener(new InterstitialAdListener(this));
		requestAd();
		stickers = new ArrayList();
		// The shared path is used only when set and longer than five characters, and the photo is
		// loaded only if that file exists; otherwise nothing is loaded into the view.
		if (AppConstants.imagePath != null && AppConstants.imagePath.length() > 5) {
			imagePath = AppConstants.imagePath;
			File imgFile = new File(imagePath);

			if (imgFile.exists()) {
				ImageLoader.getInstance().displayImage("file://" + imagePath,
						mainImage);
			}
		}
		middleView.setOnTouchListener(new EditDeselectTouchListener(this));
		// Images listed from the tatoo_main asset folder go to the category list together with
		// categoryNames.
		mainItems = listAssetFiles("tatoo_main");
		categoryList.setAdapter(new CategoryListAdapter(this, mainItems,categoryNames,1));

	}
	
	
	/**
	 * Finds the views and attaches this activity as listener, each listener only when its view was
	 * found. The typeface is loaded here so later dialogs and adapters can reuse it.
	 */
	public void initViews() {
		mainImage = findViewById(R.id.imageview);
		tattooList = findViewById(R.id.hlvCustomList);
		categoryList=findViewById(R.id.hlvCustomListone);
		rotateButton = findViewById(R.id.rotate);
		backButton=findViewById(R.id.ivBack);
		saveButton=findViewById(R.id.ivSave);
		typeface=Typeface.createFromAsset(getAssets(), "open-sans.semibold.ttf");
		middleView=findViewById(R.id.middleview);
		titleView=findViewById(R.id.textView6);
		titleView.setTypeface(typeface);
		if(rotateButton!=null)
		rotateButton.setOnClickListener(this);
		if(backButton!=null)
			backButton.setOnClickListener(this);
		if(saveButton!=null)
			saveButton.setOnClickListener(this);
		if(tattooList!=null)
			tattooList.setOnItemClickListener(this);
		if(categoryList!=null)
			categoryList.setOnItemClickListener(this);
	}

	final int firstTab = 2;
	final int secondTab = 3;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		switch (parent.getId()) {
		// A tap in the image list adds that image as a sticker, loaded synchronously from the open
		// category's array; position indexes the same array loadCategory gave the adapter, and
		// showOkIcon marks that editing has begun.
		case R.id.hlvCustomList:

				if (dragonSelected) {
					showOkIcon();
					Bitmap bitmap = ImageLoader.getInstance()
							.loadImageSync("assets://" + dragonItems[position]);
					addSticker(bitmap);
				} else if (loveSelected) {
					showOkIcon();
					Bitmap bitmap = ImageLoader.getInstance()
							.loadImageSync("assets://" + loveItems[position]);
					addSticker(bitmap);
				} else if (sailorSelected) {
					showOkIcon();
					Bitmap bitmap = ImageLoader.getInstance()
							.loadImageSync("assets://" + sailorItems[position]);
					addSticker(bitmap);

				} else if (demonicSelected) {
					showOkIcon();
					Bitmap bitmap = ImageLoader.getInstance()
							.loadImageSync("assets://" + demonicItems[position]);
					addSticker(bitmap);

				} else if (gothicSelected) {
					showOkIcon();
					Bitmap bitmap = ImageLoader.getInstance()
							.loadImageSync("assets://" + gothicItems[position]);
					addSticker(bitmap);

				} else if (kanjiSelected) {
					showOkIcon();
					Bitmap bitmap = ImageLoader.getInstance()
							.loadImageSync("assets://" + kanjiItems[position]);
					addSticker(bitmap);

				} else if (otherSelected) {
					showOkIcon();
					Bitmap bitmap = ImageLoader.getInstance()
							.loadImageSync("assets://" + otherItems[position]);
					addSticker(bitmap);

				}
			
			break;

		case R.id.hlvCustomListone:
			// Positions outside 0 to 6 match no case and change nothing.
			switch (position) {
			case 0:
				clearCategoryFlags();
				// The flag is set before loadCategory because that method picks its cache by flag;
				// the category list is hidden once the images show.
				dragonSelected = true;
				loadCategory("Dragon");
				categoryList.setVisibility(View.GONE);
				break;
			case 1:
				clearCategoryFlags();
				loveSelected = true;
				loadCategory("Love");
				categoryList.setVisibility(View.GONE);
				break;
			case 2:
				clearCategoryFlags();
				sailorSelected = true;
				loadCategory("Sailor");
				categoryList.setVisibility(View.GONE);

				break;
			case 3:
				clearCategoryFlags();
				demonicSelected = true;
				loadCategory("Demonic");
				categoryList.setVisibility(View.GONE);

				break;
			case 4:
				clearCategoryFlags();
				gothicSelected = true;
				loadCategory("Gothic");
				categoryList.setVisibility(View.GONE);

				break;
			case 5:
				clearCategoryFlags();
				kanjiSelected = true;
				loadCategory("Kanji");
				categoryList.setVisibility(View.GONE);

				break;
			case 6:
				clearCategoryFlags();
				otherSelected = true;
				loadCategory("Other");
				categoryList.setVisibility(View.GONE);
				break;
			}
		}
		
	}

	/**
	 * Switches the save button to the OK icon once stickers are being added; the save button and
	 * back handling put the menu icon back.
	 */
	private void showOkIcon() {
		
			saveButton.setImageResource(R.drawable.ok);
		
	}
/**
 * Asks before leaving: "no" closes only the dialog, "yes" closes it and finishes the activity.
 */
public void showLeaveDialog()
{
	Dialog dialog=new Dialog(TatooActivity.this);
	dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	
	dialog.getWindow().setBackgroundDrawable(
			new ColorDrawable(
					Color.TRANSPARENT));
					dialog.setContentView(R.layout.leave_sure);
					TextView tvyes= dialog.findViewById(R.id.tvyes);
					TextView dial= dialog.findViewById(R.id.dial);
					dial.setTypeface(typeface);
					TextView tvno= dialog.findViewById(R.id.tvno);
					tvno.setOnClickListener(new CancelClickListener(this, dialog));
					tvno.setTypeface(typeface);
					tvyes.setTypeface(typeface);
					tvyes.setOnClickListener(new ExitClickListener(this, dialog));
					dialog.show();
}
	/**
	 * Back steps out of an open category to the category list, as the save button does; with none
	 * open it asks before leaving instead of finishing at once.
	 */
	@Override
	public void onBackPressed() {
		if (dragonSelected || loveSelected || sailorSelected || kanjiSelected
				|| gothicSelected || demonicSelected || otherSelected) {
			saveButton.setImageResource(R.drawable.menu_one);
			tattooList.setVisibility(View.INVISIBLE);
			clearCategoryFlags();
			categoryList.setVisibility(View.VISIBLE);
		} else {
			showLeaveDialog();
			
		}
	}

	/**
	 * Starts loading a new interstitial; called at start and after each close, and
	 * SavedDoneClickListener shows it only once loaded.
	 */
	final void requestAd() {
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
	}

	

	/**
	 * Renders a view into a new ARGB_8888 bitmap of its current size: background first, then the
	 * view, which draws its children, so the stickers end up in the image. The view must be laid
	 * out, since a zero width or height makes createBitmap throw, which SaveImageTask's catch
	 * turns into the error toast.
	 */
	public Bitmap captureView(View view
							  ) {
		Bitmap bmp = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bmp);
		Drawable background = view.getBackground();
		if (background != null)
			background.draw(canvas);
		else
			canvas.drawColor(Color.TRANSPARENT);
		view.draw(canvas);
		return bmp;
	}
	
}
