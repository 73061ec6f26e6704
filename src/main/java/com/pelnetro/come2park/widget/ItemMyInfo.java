/*
 * A horizontal row, built entirely in code, that holds a title, a subtitle and a ">" arrow. The
 * title and subtitle start from the itemTitle and itemSubTitle XML attributes. The row is
 * clickable, so it can take click listeners and show pressed states. setSubTitle changes the
 * subtitle later, and the title can only be set from XML.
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
 * “我的”页面中的一行：标题、副标题、右箭头
 */
public class ItemMyInfo extends LinearLayout {
	private final TextView titleView;
	private final TextView subTitleView;

	public ItemMyInfo(Context context) {
		this(context, null);
	}

	public ItemMyInfo(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		setClickable(true);
		// Sizes are given in dp and converted to pixels. At a density of 2, dp(12) gives 24 px of
		// padding on every side and dp(48) gives a minimum height of 96 px.
		int padding = dp(12);
		setPadding(padding, padding, padding, padding);
		setMinimumHeight(dp(48));

		titleView = new TextView(context);
		titleView.setTextColor(Color.rgb(0x33, 0x33, 0x33));
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		// A zero width with weight 1 makes the title take all the leftover width, which pushes the
		// subtitle and arrow to the right edge.
		addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

		subTitleView = new TextView(context);
		subTitleView.setTextColor(Color.rgb(0x99, 0x99, 0x99));
		subTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		addView(subTitleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

		TextView arrow = new TextView(context);
		arrow.setText(">");
		arrow.setTextColor(Color.rgb(0x99, 0x99, 0x99));
		arrow.setPadding(dp(8), 0, 0, 0);
		addView(arrow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

		// The attributes are read after the views exist so that their text can be set right away.
		// Without XML attributes, getString returns null and the texts start empty.
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ItemMyInfo);
		titleView.setText(a.getString(R.styleable.ItemMyInfo_itemTitle));
		subTitleView.setText(a.getString(R.styleable.ItemMyInfo_itemSubTitle));
		// The TypedArray goes back to the pool once both strings have been read.
		a.recycle();
	}

	public void setSubTitle(String subTitle) {
		subTitleView.setText(subTitle);
	}

	private int dp(int value) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
				getResources().getDisplayMetrics());
	}
}
