/*
 * A single-line text input that keeps the platform's standard edit-text look, including when it is
 * inflated with attributes.
 */
package com.pelnetro.come2park.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 搜索输入框
 */
public class SearchBar extends EditText {

	public SearchBar(Context context) {
		this(context, null);
	}

	public SearchBar(Context context, AttributeSet attrs) {
		super(context, attrs, android.R.attr.editTextStyle);
		setSingleLine(true);
	}
}
