/*
 * Draws a bitmap through a single Matrix that holds its whole placement, centred on the first
 * sizing, and adds a frame and two handle circles while inEdit is set. On ACTION_DOWN,
 * onTouchEvent chooses the gesture: delete handle, scale-rotate handle, or sticker body. It
 * returns false elsewhere, so the parent offers the touch to the views beneath. Later move events
 * apply the change since the last touch point to the matrix. A listener must be set before any
 * touch lands on the sticker, because it is called without a null check.
 */
package com.meldelia.tatoophotoeditor.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * One sticker over the photo. In edit it shows a frame with a delete handle at its top left
 * corner and a scale and rotate handle at its bottom right one; a drag on the sticker moves it.
 * Touches off the sticker are left to the views beneath.
 */
public class StickerView extends View {
	/**
	 * The gesture chosen on ACTION_DOWN. It is reset to NONE on up or cancel, so stray moves then
	 * only redraw.
	 */
	private static final int NONE = 0, DRAG = 1, SCALE_ROTATE = 2;

	private Bitmap bitmap;
	private final Matrix matrix = new Matrix();
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float handleRadius;
	private boolean inEdit;
	private StickerOperationListener listener;
	private int mode = NONE;
	/**
	 * The previous touch point, which move steps are measured from. Every handled event except a
	 * delete updates it.
	 */
	private float lastX, lastY;

	public StickerView(Context context) {
		super(context);
		// Handles are drawn 12dp across the radius, but a touch within twice that, 24dp, of a
		// handle centre counts as on it.
		handleRadius = 12 * context.getResources().getDisplayMetrics().density;
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
		centre();
		invalidate();
	}

	public void setOperationListener(StickerOperationListener listener) {
		this.listener = listener;
	}

	public void setInEdit(boolean inEdit) {
		this.inEdit = inEdit;
		invalidate();
	}

	private void centre() {
		if (bitmap != null && getWidth() > 0) {
			// setTranslate replaces the matrix and drops any scale, rotation or move so far. For
			// example, a 120-pixel sticker in a 480 by 800 view lands at 180, 340.
			matrix.setTranslate((getWidth() - bitmap.getWidth()) / 2f,
					(getHeight() - bitmap.getHeight()) / 2f);
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Only the first sizing centres; later size changes keep the user's placement.
		if (oldw == 0) {
			centre();
		}
	}

	/** The sticker's corners, clockwise from top left, then its centre, as x, y pairs. */
	private float[] points() {
		// Called only once bitmap is set. Each call maps fresh points, so the result follows the
		// current matrix.
		float w = bitmap.getWidth(), h = bitmap.getHeight();
		float[] points = { 0, 0, w, 0, w, h, 0, h, w / 2, h / 2 };
		matrix.mapPoints(points);
		return points;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (bitmap == null) {
			return;
		}
		canvas.drawBitmap(bitmap, matrix, null);
		if (inEdit) {
			float[] p = points();
			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(Color.WHITE);
			for (int i = 0; i < 8; i += 2) {
				// Joins corner i to the next one, and the modulo closes the frame from bottom left
				// back to top left. The centre pair in p[8], p[9] is not drawn.
				canvas.drawLine(p[i], p[i + 1], p[(i + 2) % 8], p[(i + 3) % 8], paint);
			}
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(Color.RED);
			// Handles sit on the mapped top left and bottom right corners, so they turn and scale
			// with the sticker.
			canvas.drawCircle(p[0], p[1], handleRadius, paint);
			paint.setColor(Color.BLUE);
			canvas.drawCircle(p[4], p[5], handleRadius, paint);
		}
	}

	private boolean onHandle(float x, float y, float handleX, float handleY) {
		return Math.hypot(x - handleX, y - handleY) <= 2 * handleRadius;
	}

	private boolean onSticker(float x, float y) {
		// Maps the touch back into bitmap coordinates, so a rotated or scaled sticker is
		// hit-tested by its real shape rather than its bounding box.
		Matrix inverse = new Matrix();
		matrix.invert(inverse);
		float[] point = { x, y };
		inverse.mapPoints(point);
		return point[0] >= 0 && point[1] >= 0 && point[0] <= bitmap.getWidth()
				&& point[1] <= bitmap.getHeight();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (bitmap == null) {
			return false;
		}
		float x = event.getX(), y = event.getY();
		float[] p = points();
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// The delete check comes first, so on a tiny sticker a touch near both handles deletes
			// it.
			if (inEdit && onHandle(x, y, p[0], p[1])) {
				listener.onRemove();
				return true;
			}
			if (inEdit && onHandle(x, y, p[4], p[5])) {
				mode = SCALE_ROTATE;
			} else if (onSticker(x, y)) {
				mode = DRAG;
				listener.onStickerTouched(this);
				// onStickerTouched is reported on every body touch, onSelect only when the sticker
				// is not already in edit.
				if (!inEdit) {
					listener.onSelect(this);
				}
			} else {
				// With false, this view gets no further events of the gesture.
				return false;
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (mode == DRAG) {
				matrix.postTranslate(x - lastX, y - lastY);
			} else if (mode == SCALE_ROTATE) {
				// Scale and angle are taken about the sticker's centre. Moving the bottom right
				// handle from 60,60 to 120,120 off centre doubles the distance along the same
				// line, giving scale 2 and angle 0.
				float cx = p[8], cy = p[9];
				float scale = (float) (Math.hypot(x - cx, y - cy)
						/ Math.hypot(lastX - cx, lastY - cy));
				float degrees = (float) Math.toDegrees(Math.atan2(y - cy, x - cx)
						- Math.atan2(lastY - cy, lastX - cx));
				// Both are post-applied about the same centre, so they act in view coordinates on
				// top of the existing placement.
				matrix.postScale(scale, scale, cx, cy);
				matrix.postRotate(degrees, cx, cy);
			}
			invalidate();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			mode = NONE;
			break;
		}
		lastX = x;
		lastY = y;
		return true;
	}
}
