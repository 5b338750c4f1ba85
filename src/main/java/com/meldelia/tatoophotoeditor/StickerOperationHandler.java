/*
 * Connects one sticker's callbacks to TatooActivity. Selecting moves edit mode from the current
 * sticker to the touched one. Removing drops this handler's own sticker, fixed at construction,
 * from both the sticker list and the frame, so the two stay in step.
 */
package com.meldelia.tatoophotoeditor;

import com.meldelia.tatoophotoeditor.sticker.StickerView;
import com.meldelia.tatoophotoeditor.sticker.StickerOperationListener;

class StickerOperationHandler implements StickerOperationListener {
	final TatooActivity activity;
	final StickerView sticker;

	StickerOperationHandler(TatooActivity activity, StickerView sv) {
		super();
		this.activity = activity;
		sticker = sv;
	}

	@Override
	public void onStickerTouched(final StickerView mStickerView) {

		activity.stickers.indexOf(mStickerView);
	}

	@Override
	public void onSelect(final StickerView mStickerView) {
		activity.selectedSticker.setInEdit(false);
		activity.selectedSticker = mStickerView;
		activity.selectedSticker.setInEdit(true);

	}

	@Override
	public void onRemove() {
		activity.stickers.remove(sticker);
		activity.middleView.removeView(sticker);
	}
}
