/*
 * TextView that draws its text, together with an optional left drawable, as one block centered
 * horizontally. It keeps start gravity and then shifts the canvas right by half of the unused
 * width before the normal drawing.
 */
package com.pelnetro.come2park.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 左侧图标与文字一起水平居中的TextView
 */
public class DrawableCenterTextView extends TextView {

	public DrawableCenterTextView(Context context) {
		this(context, null);
	}

	public DrawableCenterTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Start gravity is needed because the centering is done by the shift in onDraw. With
		// horizontal center gravity the text would be moved twice.
		setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Drawable left = getCompoundDrawables()[0];
		// The whole text is measured as one line. The left icon's width and the drawable padding
		// are added when an icon is present.
		float contentWidth = getPaint().measureText(getText().toString());
		if (left != null) {
			contentWidth += left.getIntrinsicWidth() + getCompoundDrawablePadding();
		}
		float available = getWidth() - getPaddingLeft() - getPaddingRight();
		canvas.save();
		// Example: a width of 300 with 10 px padding on each side leaves 280. Text of 100 plus an
		// icon of 24 plus padding of 6 makes 130, so the shift is 75. Content wider than the room
		// gives no shift.
		canvas.translate(Math.max(0, (available - contentWidth) / 2), 0);
		super.onDraw(canvas);
		canvas.restore();
	}
}
