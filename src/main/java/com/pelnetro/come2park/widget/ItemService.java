/*
 * A vertical, centered, clickable block that shows one title read from the itemTitle XML
 * attribute. The title is sized at 14sp and padding is converted from dp to pixels for the current
 * screen.
 */
package com.pelnetro.come2park.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelnetro.come2park.R;

/**
 * 服务页面中的一个功能块：标题
 */
public class ItemService extends LinearLayout {

	public ItemService(Context context) {
		this(context, null);
	}

	public ItemService(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER);
		setClickable(true);
		// dp(12) becomes 24 px of padding at a density of 2.
		int padding = dp(12);
		setPadding(padding, padding, padding, padding);

		// When attrs is null, getString returns null and the title starts empty. The TypedArray is
		// recycled once the text has been read.
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ItemService);
		TextView titleView = new TextView(context);
		titleView.setText(a.getString(R.styleable.ItemService_itemTitle));
		titleView.setTextColor(Color.rgb(0x33, 0x33, 0x33));
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		titleView.setGravity(Gravity.CENTER);
		addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		a.recycle();
	}

	private int dp(int value) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
				getResources().getDisplayMetrics());
	}
}
