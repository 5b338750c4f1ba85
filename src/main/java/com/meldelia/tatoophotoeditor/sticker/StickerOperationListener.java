package com.meldelia.tatoophotoeditor.sticker;

/**
 * What a StickerView reports of the touches it takes.
 */
public interface StickerOperationListener {

	/** A touch went down on the sticker. */
	void onStickerTouched(StickerView stickerView);

	/** A touch went down on a sticker that is not in edit. */
	void onSelect(StickerView stickerView);

	/** The delete handle was touched. */
	void onRemove();
}
