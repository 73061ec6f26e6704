/*
 * Public fields describing one menu item's look. The constructor takes a Context but sets nothing,
 * so every field starts at null or zero until assigned.
 */
package com.pelnetro.come2park.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * 侧滑菜单项
 */
public class ActionMenuItem {
	/** 背景 **/
	public Drawable background;
	/** 文字 **/
	public String title;
	/** 文字颜色 **/
	public int titleColor;
	/** 文字大小，单位sp **/
	public int titleSize;
	/** 宽度，单位px **/
	public int width;

	public ActionMenuItem(Context context) {
	}
}
