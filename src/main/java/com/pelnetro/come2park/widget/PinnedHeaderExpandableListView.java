/*
 * ExpandableListView that draws a copy of the current group's header over the top of the list
 * while its rows scroll by. The header comes from the adapter's own getGroupView. updateHeader
 * runs on every draw and works out which group to pin, if any, and how far the next group's header
 * pushes it up. That state is shared with dispatchTouchEvent, which takes touches that start on
 * the pinned header and toggles that group when the touch ends.
 */
package com.pelnetro.come2park.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * 分组头部固定在顶部的ExpandableListView：滚动时当前分组的头部一直显示在列表顶部，
 * 下一个分组的头部到达时将其推上去；点击固定的头部可收起/展开该分组。
 */
public class PinnedHeaderExpandableListView extends ExpandableListView {
	private ExpandableListAdapter adapter;
	/**
	 * The pinned header view, passed back to getGroupView as convertView so it is reused across
	 * draws.
	 */
	private View headerView;
	/**
	 * -1 means no header is pinned. Any other value is the group whose header is drawn.
	 */
	private int headerGroup = -1;
	/**
	 * The vertical shift of the pinned header. It is 0 or negative when the next group pushes it
	 * up.
	 */
	private int headerOffset;
	private boolean touchOnHeader;

	public PinnedHeaderExpandableListView(Context context) {
		this(context, null);
	}

	public PinnedHeaderExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setAdapter(ExpandableListAdapter adapter) {
		super.setAdapter(adapter);
		this.adapter = adapter;
		// Resetting the header keeps a view built by the old adapter from being handed to the new
		// one as convertView.
		headerView = null;
		headerGroup = -1;
	}

	/** 计算当前应固定在顶部的分组及其上推偏移 **/
	private void updateHeader() {
		// The reset comes first, so every early return below leaves nothing pinned.
		headerGroup = -1;
		if (adapter == null || getChildCount() == 0) {
			return;
		}
		int firstPosition = getFirstVisiblePosition();
		long packed = getExpandableListPosition(firstPosition);
		int group = getPackedPositionGroup(packed);
		if (group < 0 || getPackedPositionType(packed) == PACKED_POSITION_TYPE_NULL) {
			return;
		}
		// When the first visible row is a child, or a header partly scrolled off the top, its
		// group is pinned.
		if (getPackedPositionType(packed) == PACKED_POSITION_TYPE_GROUP && getChildAt(0).getTop() >= 0) {
			// 分组头部本身完整可见，无需固定
			return;
		}
		// The view is measured and laid out by hand because it is never added as a child of the
		// list.
		headerView = adapter.getGroupView(group, isGroupExpanded(group), headerView, this);
		int widthSpec = MeasureSpec.makeMeasureSpec(getWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
		ViewGroup.LayoutParams lp = headerView.getLayoutParams();
		// A positive fixed height from the layout params is used exactly. Otherwise the view takes
		// whatever height its content measures.
		int heightSpec = lp != null && lp.height > 0
				? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
				: MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		headerView.measure(widthSpec, heightSpec);
		int headerHeight = headerView.getMeasuredHeight();
		headerView.layout(0, 0, headerView.getMeasuredWidth(), headerHeight);
		headerOffset = 0;
		// 下一个分组的头部到达时将当前头部推上去
		for (int i = 1; i < getChildCount(); i++) {
			long next = getExpandableListPosition(firstPosition + i);
			if (getPackedPositionType(next) == PACKED_POSITION_TYPE_GROUP) {
				int top = getChildAt(i).getTop();
				// Example: with a header 60 px tall and the next header's top at 40, the offset is
				// -20. The pinned header is then drawn 20 px above the list top, so its bottom
				// meets the next header.
				if (top < headerHeight) {
					headerOffset = top - headerHeight;
				}
				break;
			}
		}
		headerGroup = group;
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		// The header is worked out after the rows are drawn and painted over them, so it follows
		// every scroll frame.
		updateHeader();
		if (headerGroup >= 0) {
			canvas.save();
			canvas.translate(getPaddingLeft(), headerOffset);
			canvas.clipRect(0, 0, headerView.getWidth(), headerView.getHeight());
			headerView.draw(canvas);
			canvas.restore();
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// The touch counts as on the header when its y is above the header's visible bottom,
		// headerOffset plus height.
		boolean onHeader = headerGroup >= 0 && ev.getY() < headerOffset + headerView.getHeight();
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// A down on the header is consumed here, so the list never scrolls or clicks the row
			// underneath. touchOnHeader then keeps the rest of the gesture here.
			touchOnHeader = onHeader;
			if (touchOnHeader) {
				return true;
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (touchOnHeader) {
				return true;
			}
			break;
		case MotionEvent.ACTION_UP:
			if (touchOnHeader) {
				touchOnHeader = false;
				// The group toggles only if the finger is lifted still over the header. Lifting
				// elsewhere just ends the gesture.
				if (onHeader) {
					int group = headerGroup;
					if (isGroupExpanded(group)) {
						collapseGroup(group);
						// After a collapse, setSelectedGroup scrolls the group's own header to the
						// top. Without it the list could sit far below the collapsed group.
						setSelectedGroup(group);
					} else {
						expandGroup(group);
					}
				}
				return true;
			}
			break;
		case MotionEvent.ACTION_CANCEL:
			if (touchOnHeader) {
				// A cancelled gesture clears the flag without toggling anything.
				touchOnHeader = false;
				return true;
			}
			break;
		}
		return super.dispatchTouchEvent(ev);
	}
}
