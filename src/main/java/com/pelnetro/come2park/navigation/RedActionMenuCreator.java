/*
 * Builds the swipe-menu item that createMenuCreator hands out: one red, 90dp-wide item with white
 * title text.
 */
package com.pelnetro.come2park.navigation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;

final class RedActionMenuCreator implements
	com.pelnetro.come2park.widget.ActionMenuCreator {

    final Context context;
    final String title;

    RedActionMenuCreator(Context context, String title) {
	this.context = context;
	this.title = title;
    }

    @Override
    public final void create(com.pelnetro.come2park.widget.ActionMenu menu) {
	com.pelnetro.come2park.widget.ActionMenuItem deleteItem = new com.pelnetro.come2park.widget.ActionMenuItem(
		context);
	deleteItem.background = new ColorDrawable(Color.RED);
	// Converts 90dp to pixels for the current screen, e.g. 180px at a density of 2.0.
	deleteItem
		.width = (int) TypedValue
		.applyDimension(
			TypedValue.COMPLEX_UNIT_DIP, 90,
			context.getResources().getDisplayMetrics());
	deleteItem.title = title;
	// The size 18 is passed as a bare number; what unit it means is up to ActionMenuItem.
	deleteItem.titleSize = 18;
	deleteItem.titleColor = Color.WHITE;
	menu.addItem(deleteItem);
    }
}
