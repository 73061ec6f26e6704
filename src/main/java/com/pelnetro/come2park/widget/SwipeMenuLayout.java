/*
 * One list row that lays its content at full width and puts a horizontal strip of menu buttons
 * just past its right edge, so scrolling the row left reveals the buttons. SwipeMenuListView
 * creates rows through its adapter, calls swipeTo while a finger drags and settle on release, and
 * receives button taps through onMenuItemClick together with the row's position field. The
 * horizontal scroll is kept between 0 and the summed widths of the menu items, which is the same
 * sum used to measure the menu strip.
 */
package com.pelnetro.come2park.widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * SwipeMenuListView的一行：内容在左，菜单紧贴其右侧，左滑（横向滚动）后露出菜单
 */
final class SwipeMenuLayout extends ViewGroup {
	final View contentView;
	final ActionMenu menu;
	private final LinearLayout menuView;
	/**
	 * Index of the data item this row shows; the adapter rewrites it on every bind, and menu
	 * clicks report it.
	 */
	int position;

	SwipeMenuLayout(Context context, View contentView, ActionMenu menu,
			final SwipeMenuListView listView) {
		super(context);
		this.contentView = contentView;
		this.menu = menu;
		menuView = new LinearLayout(context);
		menuView.setOrientation(LinearLayout.HORIZONTAL);
		for (int i = 0; i < menu.getMenuItems().size(); i++) {
			ActionMenuItem item = menu.getMenuItems().get(i);
			TextView itemView = new TextView(context);
			itemView.setGravity(Gravity.CENTER);
			itemView.setBackgroundDrawable(item.background);
			itemView.setText(item.title);
			itemView.setTextColor(item.titleColor);
			itemView.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.titleSize);
			// Each listener captures its own copy of the loop index, so each button reports its
			// own index.
			final int index = i;
			itemView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					listView.onMenuItemClick(SwipeMenuLayout.this, index);
				}
			});
			// Each button takes its width from its item and fills the row's height; getMenuWidth
			// sums the same widths, so measuring and clamping agree.
			menuView.addView(itemView, new LinearLayout.LayoutParams(item.width, LayoutParams.MATCH_PARENT));
		}
		addView(contentView);
		addView(menuView);
	}

	/**
	 * The sum is recomputed on each call; for example, items 80 and 100 px wide give 180.
	 */
	int getMenuWidth() {
		int width = 0;
		for (ActionMenuItem item : menu.getMenuItems()) {
			width += item.width;
		}
		return width;
	}

	/** 露出菜单的宽度，限定在0到菜单宽度之间 **/
	void swipeTo(int offset) {
		// The offset is clamped before scrolling; with a 180 px menu, -30 becomes 0, 250 becomes
		// 180, and 90 stays 90.
		scrollTo(Math.max(0, Math.min(getMenuWidth(), offset)), 0);
	}

	/** 松手后：露出超过一半则完全打开，否则关闭；返回是否打开 **/
	boolean settle() {
		// Integer halving decides the snap: with a 180 px menu, a scroll of 91 opens the menu and
		// 90 closes it.
		boolean open = getScrollX() > getMenuWidth() / 2;
		swipeTo(open ? getMenuWidth() : 0);
		return open;
	}

	void close() {
		scrollTo(0, 0);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		ViewGroup.LayoutParams lp = contentView.getLayoutParams();
		// A positive fixed height in the content's layout params is used exactly; any other value
		// lets the content measure its own height with no limit.
		int heightSpec = lp != null && lp.height > 0
				? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
				: MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		contentView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpec);
		int height = contentView.getMeasuredHeight();
		// The menu gets exactly the content's height, so its buttons are as tall as the row.
		menuView.measure(MeasureSpec.makeMeasureSpec(getMenuWidth(), MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
		// The row reports only the content width, so the menu lies outside its bounds and shows
		// only when the row is scrolled.
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l;
		int height = b - t;
		contentView.layout(0, 0, width, height);
		// The menu starts at x = width, just off the right edge, and scrolling by up to its width
		// brings it into view.
		menuView.layout(width, 0, width + menuView.getMeasuredWidth(), height);
	}
}
