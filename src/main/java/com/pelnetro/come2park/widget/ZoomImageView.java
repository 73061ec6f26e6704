/*
 * An image view that draws through its own Matrix. fitImage resets the matrix so the whole
 * drawable is centred, and it runs when a bitmap is set and when the size changes. It does nothing
 * until there is a drawable and the view has a non-zero size. Pinches and double taps scale the
 * matrix about a focal point, drags translate it, and every zoom or drag then passes through
 * keepInBounds, which applies the matrix.
 */
package com.pelnetro.come2park.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 可双指缩放、双击放大/还原、放大后可拖动的图片控件
 */
public class ZoomImageView extends ImageView {
	/**
	 * The limit is relative to the fit scale, so the image can grow to four times its fitted size.
	 */
	private static final float MAX_SCALE = 4f;
	private static final float DOUBLE_TAP_SCALE = 2f;

	private final Matrix matrix = new Matrix();
	/** 图片适应控件时的缩放比例 **/
	private float fitScale = 1f;
	private final ScaleGestureDetector scaleDetector;
	private final GestureDetector gestureDetector;

	public ZoomImageView(Context context) {
		this(context, null);
	}

	public ZoomImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.MATRIX);
		scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				float factor = detector.getScaleFactor();
				float scale = getScale();
				// For example, with fitScale 0.5, a current scale of 1.8 and a factor of 1.5, the
				// target of 2.7 is clamped to 2.0, and zoom receives 2.0/1.8.
				float target = Math.max(fitScale, Math.min(fitScale * MAX_SCALE, scale * factor));
				zoom(target / scale, detector.getFocusX(), detector.getFocusY());
				return true;
			}
		});
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDoubleTap(MotionEvent e) {
				float scale = getScale();
				// The 1% margin keeps float rounding at the fit scale from counting as zoomed in.
				if (scale > fitScale * 1.01f) {
					fitImage();
				} else {
					// This branch runs only at about the fit scale, so doubling stays within
					// MAX_SCALE.
					zoom(DOUBLE_TAP_SCALE, e.getX(), e.getY());
				}
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
				// The detector reports distance as previous minus current position, so negating it
				// moves the image with the finger.
				matrix.postTranslate(-dx, -dy);
				keepInBounds();
				return true;
			}
		});
	}

	@Override
	public void setImageBitmap(Bitmap bm) {
		super.setImageBitmap(bm);
		fitImage();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		fitImage();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		scaleDetector.onTouchEvent(event);
		// The tap and drag detector is skipped while a pinch runs, so a pinch does not also pan or
		// count as a double tap.
		if (!scaleDetector.isInProgress()) {
			gestureDetector.onTouchEvent(event);
		}
		// Every event is consumed, so the rest of each gesture keeps arriving here.
		return true;
	}

	private float getScale() {
		float[] values = new float[9];
		matrix.getValues(values);
		// Scaling is always uniform, so the x scale stands for both axes.
		return values[Matrix.MSCALE_X];
	}

	/** 图片居中并完整显示 **/
	private void fitImage() {
		Drawable d = getDrawable();
		int w = getWidth();
		int h = getHeight();
		if (d == null || w == 0 || h == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
			return;
		}
		int dw = d.getIntrinsicWidth();
		int dh = d.getIntrinsicHeight();
		// For example, a 720x1280 view and a 1000x500 image give min(0.72, 2.56) = 0.72; the image
		// draws at 720x360 and is moved down by (1280 - 360) / 2 = 460.
		fitScale = Math.min((float) w / dw, (float) h / dh);
		matrix.reset();
		matrix.postScale(fitScale, fitScale);
		matrix.postTranslate((w - dw * fitScale) / 2, (h - dh * fitScale) / 2);
		setImageMatrix(matrix);
	}

	private void zoom(float factor, float x, float y) {
		matrix.postScale(factor, factor, x, y);
		keepInBounds();
	}

	/** 图片小于控件时居中，大于控件时不留空白 **/
	private void keepInBounds() {
		Drawable d = getDrawable();
		if (d == null) {
			return;
		}
		RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
		matrix.mapRect(rect);
		int w = getWidth();
		int h = getHeight();
		float dx = 0;
		float dy = 0;
		if (rect.width() <= w) {
			// An image narrower than the view is centred; for example, width 300 in a 720 view
			// with left 100 gives dx = 210 - 100 = 110.
			dx = (w - rect.width()) / 2 - rect.left;
		} else if (rect.left > 0) {
			// A wider image may not leave a gap: a gap on the left is closed by moving left, and a
			// gap on the right by moving right.
			dx = -rect.left;
		} else if (rect.right < w) {
			dx = w - rect.right;
		}
		if (rect.height() <= h) {
			dy = (h - rect.height()) / 2 - rect.top;
		} else if (rect.top > 0) {
			dy = -rect.top;
		} else if (rect.bottom < h) {
			dy = h - rect.bottom;
		}
		// The correction is added to the same matrix, which is then pushed to the view so it
		// redraws.
		matrix.postTranslate(dx, dy);
		setImageMatrix(matrix);
	}
}
