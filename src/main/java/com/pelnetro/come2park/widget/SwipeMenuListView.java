/*
 * A ListView that adds pull-down refresh through an inflated header, pull-up or tap-to-load
 * through an XListViewFooter, and per-row swipe menus by wrapping the caller's adapter in
 * MenuAdapter. onInterceptTouchEvent records where a gesture starts, finds the touched row and
 * closes any other open row. onTouchEvent then either drags that row sideways, grows the header,
 * or tracks how far the list is pulled up; on release it settles the row, starts a refresh, or
 * starts loading more. The refreshing and loadingMore flags keep either action from starting again
 * while it runs, and callers clear them with stopRefresh and stopLoadMore.
 */
package com.pelnetro.come2park.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.pelnetro.come2park.R;

/**
 * 下拉刷新、上拉加载更多、左滑显示菜单的列表。
 * 列表头部为下拉刷新视图，所以数据项的position从1开始。
 */
public class SwipeMenuListView extends ListView implements AbsListView.OnScrollListener {
	/** 拖动距离与头部/尾部变化距离之比 **/
	private static final float OFFSET_RADIO = 1.8f;

	/**
	 * 菜单项点击回调
	 */
	public interface OnMenuItemClickListener {
		/**
		 * @param position 数据项在适配器中的位置（从0开始）
		 * @param menu 该行的菜单
		 * @param index 菜单项序号
		 */
		void onMenuItemClick(int position, ActionMenu menu, int index);
	}

	private XListViewListener listViewListener;
	private OnMenuItemClickListener menuItemClickListener;
	private ActionMenuCreator menuCreator;

	private final View headerContainer;
	private final TextView headerHint;
	private final TextView headerTime;
	private final View headerProgress;
	/**
	 * Height the header holds while refreshing, and also the pull size past which a release starts
	 * a refresh (60 dp, so 120 px at density 2).
	 */
	private final int headerHeight;
	private final XListViewFooter footerView;
	/**
	 * Pull-up distance, after division by OFFSET_RADIO, past which a release loads more.
	 */
	private final int pullLoadDistance;

	private boolean pullRefreshEnabled = true;
	private boolean pullLoadEnabled;
	private boolean refreshing;
	private boolean loadingMore;

	private final int touchSlop;
	/**
	 * -1 marks that no vertical reference point exists yet; release resets it, and the next event
	 * re-seeds it.
	 */
	private float lastY = -1;
	/**
	 * View-relative coordinates of the last ACTION_DOWN, used to tell a sideways swipe from a
	 * vertical scroll.
	 */
	private float downX;
	private float downY;
	private float pullUpDistance;
	/**
	 * Row under the finger at ACTION_DOWN, or null over a header, footer, gap or unwrapped row;
	 * swipes need it to be non-null.
	 */
	private SwipeMenuLayout touchedRow;
	/**
	 * Scroll of the touched row at ACTION_DOWN, so a drag on an already open row continues from
	 * its open offset.
	 */
	private int touchedRowStart;
	/**
	 * The one row left open after a swipe; touching any other row closes it.
	 */
	private SwipeMenuLayout openRow;
	private boolean swiping;

	public SwipeMenuListView(Context context) {
		this(context, null);
	}

	public SwipeMenuListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		headerHeight = dp(60);
		pullLoadDistance = dp(50);

		View header = inflate(context, R.layout.xlistview_header, null);
		headerContainer = header.findViewById(R.id.xlistview_header_container);
		headerHint = (TextView) header.findViewById(R.id.xlistview_header_hint_textview);
		headerTime = (TextView) header.findViewById(R.id.xlistview_header_time);
		headerProgress = header.findViewById(R.id.xlistview_header_progressbar);
		// The header is not selectable and sits at list position 0, so data items start at
		// position 1.
		addHeaderView(header, null, false);

		footerView = new XListViewFooter(context);
		// Tapping the footer loads more; setPullLoadEnable decides whether the footer is clickable
		// at all.
		footerView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadMore();
			}
		});
		addFooterView(footerView, null, false);
		// Loading more starts disabled, which also hides the footer.
		setPullLoadEnable(false);

		// The list listens to its own scroll state to start loading when scrolling stops at the
		// bottom.
		super.setOnScrollListener(this);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// The caller's adapter is wrapped so rows can carry menus; null is passed through
		// unwrapped.
		super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
	}

	public void setXListViewListener(XListViewListener listener) {
		listViewListener = listener;
	}

	public void setMenuCreator(ActionMenuCreator creator) {
		menuCreator = creator;
	}

	public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
		menuItemClickListener = listener;
	}

	public XListViewFooter getFooterView() {
		return footerView;
	}

	public void setPullRefreshEnable(boolean enable) {
		pullRefreshEnabled = enable;
		if (!enable) {
			// Disabling refresh also collapses a header that is partly pulled down.
			setHeaderHeight(0);
		}
	}

	public void setPullLoadEnable(boolean enable) {
		pullLoadEnabled = enable;
		if (enable) {
			footerView.setNormalState();
		} else {
			footerView.hide();
		}
		footerView.setClickable(enable);
	}

	public void setRefreshTime(String time) {
		headerTime.setText(time);
	}

	/**
	 * This does nothing unless a refresh is running, so extra calls are harmless.
	 */
	public void stopRefresh() {
		if (refreshing) {
			refreshing = false;
			headerProgress.setVisibility(View.GONE);
			headerHint.setText(R.string.xlistview_header_hint_normal);
			setHeaderHeight(0);
		}
	}

	public void stopLoadMore() {
		if (loadingMore) {
			loadingMore = false;
			footerView.setNormalState();
		}
	}

	/** 尾部恢复为“查看更多” **/
	public void resetFooter() {
		if (pullLoadEnabled) {
			footerView.setNormalState();
		} else {
			footerView.hide();
		}
	}

	private void startRefresh() {
		refreshing = true;
		headerProgress.setVisibility(View.VISIBLE);
		headerHint.setText(R.string.xlistview_header_hint_loading);
		// The header stays open at its full height while the listener works, until stopRefresh
		// collapses it.
		setHeaderHeight(headerHeight);
		if (listViewListener != null) {
			listViewListener.onRefresh();
		}
	}

	private void startLoadMore() {
		// Requests are ignored while loading is disabled, while a load is already running, or
		// while a refresh is running.
		if (!pullLoadEnabled || loadingMore || refreshing) {
			return;
		}
		loadingMore = true;
		footerView.setLoadingState();
		if (listViewListener != null) {
			listViewListener.onLoadMore();
		}
	}

	private int getHeaderHeight() {
		return headerContainer.getLayoutParams().height;
	}

	private void setHeaderHeight(int height) {
		ViewGroup.LayoutParams lp = headerContainer.getLayoutParams();
		// Negative heights are clamped to 0; for example, a 20 px header dragged up 30 px becomes
		// 0.
		lp.height = Math.max(0, height);
		headerContainer.setLayoutParams(lp);
	}

	/** 最后一个数据项已显示 **/
	private boolean atBottom() {
		// The adapter here includes the header and footer; with 1 header, 10 items and 1 footer
		// the count is 12, so this is true once the last visible position is at least 10, which is
		// the last data item.
		return getAdapter() != null
				&& getLastVisiblePosition() >= getAdapter().getCount() - 1 - getFooterViewsCount();
	}

	/**
	 * The row is closed and the open-row record cleared before the listener runs, so the listener
	 * sees no open menu.
	 */
	void onMenuItemClick(SwipeMenuLayout row, int index) {
		row.close();
		if (openRow == row) {
			openRow = null;
		}
		if (menuItemClickListener != null) {
			menuItemClickListener.onMenuItemClick(row.position, row.menu, index);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			lastY = ev.getRawY();
			pullUpDistance = 0;
			swiping = false;
			// pointToPosition gives an adapter position, and subtracting the first visible
			// position turns it into a child index; an invalid position gives an out-of-range
			// index and therefore no row.
			View child = getChildAt(pointToPosition((int) downX, (int) downY) - getFirstVisiblePosition());
			touchedRow = child instanceof SwipeMenuLayout ? (SwipeMenuLayout) child : null;
			touchedRowStart = touchedRow == null ? 0 : touchedRow.getScrollX();
			// Touching anywhere other than the open row closes it before the gesture goes further.
			if (openRow != null && openRow != touchedRow) {
				openRow.close();
				openRow = null;
			}
			break;
		case MotionEvent.ACTION_MOVE:
			// Once the move is horizontal, the gesture is intercepted, so child views stop
			// receiving it and onTouchEvent drives the swipe.
			if (isHorizontalSwipe(ev)) {
				swiping = true;
				return true;
			}
			break;
		}
		return super.onInterceptTouchEvent(ev);
	}

	private boolean isHorizontalSwipe(MotionEvent ev) {
		float dx = Math.abs(ev.getX() - downX);
		float dy = Math.abs(ev.getY() - downY);
		// For example, with a slop of 16, dx 20 and dy 10 count as a swipe, but dx 20 and dy 25 do
		// not.
		return touchedRow != null && dx > touchSlop && dx > dy;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (lastY == -1) {
			lastY = ev.getRawY();
		}
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			if (!swiping && isHorizontalSwipe(ev)) {
				swiping = true;
			}
			if (swiping) {
				// A cancelled copy is handed to ListView so it drops its own press and scroll
				// handling for this gesture, and the copy is then recycled.
				MotionEvent cancel = MotionEvent.obtain(ev);
				cancel.setAction(MotionEvent.ACTION_CANCEL);
				super.onTouchEvent(cancel);
				cancel.recycle();
				// The offset is the starting scroll plus the leftward drag; starting from 0, a
				// finger moving from x 300 to x 220 reveals 80 px.
				touchedRow.swipeTo(touchedRowStart + (int) (downX - ev.getX()));
				return true;
			}
			float deltaY = ev.getRawY() - lastY;
			lastY = ev.getRawY();
			// The header responds only at the top of the list with no refresh running, and only
			// once it already shows or the finger moves down.
			if (pullRefreshEnabled && !refreshing && getFirstVisiblePosition() == 0
					&& (getHeaderHeight() > 0 || deltaY > 0)) {
				// The drag is damped by OFFSET_RADIO; for example, 90 px of finger travel grows
				// the header by 50 px.
				setHeaderHeight(getHeaderHeight() + (int) (deltaY / OFFSET_RADIO));
				headerHint.setText(getHeaderHeight() > headerHeight
						? R.string.xlistview_header_hint_ready : R.string.xlistview_header_hint_normal);
				// Keeping the selection at 0 pins the list to its top while the header grows.
				setSelection(0);
			} else if (pullLoadEnabled && !loadingMore && atBottom() && (pullUpDistance > 0 || deltaY < 0)) {
				// Upward moves (negative deltaY) add distance and downward moves subtract it,
				// floored at 0; for example, 90 px up adds 50.
				pullUpDistance = Math.max(0, pullUpDistance - deltaY / OFFSET_RADIO);
				if (pullUpDistance > pullLoadDistance) {
					footerView.setReadyState();
				} else {
					footerView.setNormalState();
				}
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			lastY = -1;
			if (swiping) {
				swiping = false;
				// settle reports whether the row snapped open, and only an open row is remembered
				// for closing later.
				openRow = touchedRow.settle() ? touchedRow : null;
				return true;
			}
			// On release, a header pulled past its full height starts a refresh, and a smaller one
			// collapses.
			if (pullRefreshEnabled && !refreshing && getHeaderHeight() > 0) {
				if (getHeaderHeight() > headerHeight) {
					startRefresh();
				} else {
					setHeaderHeight(0);
				}
			}
			// startLoadMore still checks the enabled, loading and refreshing flags, so a long pull
			// cannot start a second load.
			if (pullUpDistance > pullLoadDistance) {
				startLoadMore();
			}
			pullUpDistance = 0;
			break;
		}
		return super.onTouchEvent(ev);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Loading starts when scrolling stops at the bottom, but only if there is at least one
		// data item; a list holding just the header and footer has a count of 2 and does not load.
		if (scrollState == SCROLL_STATE_IDLE && atBottom() && getCount() > getHeaderViewsCount() + getFooterViewsCount()) {
			startLoadMore();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

	private int dp(int value) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
				getResources().getDisplayMetrics());
	}

	/**
	 * 包装调用者的适配器：设置了菜单时，每行放入SwipeMenuLayout
	 */
	private final class MenuAdapter implements ListAdapter {
		private final ListAdapter adapter;

		MenuAdapter(ListAdapter adapter) {
			this.adapter = adapter;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Without a menu creator, rows come back unwrapped, so touchedRow stays null and no
			// row can be swiped.
			if (menuCreator == null) {
				return adapter.getView(position, convertView, parent);
			}
			SwipeMenuLayout row = convertView instanceof SwipeMenuLayout ? (SwipeMenuLayout) convertView : null;
			View content = adapter.getView(position, row == null ? null : row.contentView, parent);
			// A recycled row is reused only when the caller's adapter handed back the same content
			// view; otherwise a fresh row and a fresh menu are built through the creator.
			if (row == null || content != row.contentView) {
				ActionMenu menu = new ActionMenu();
				menuCreator.create(menu);
				row = new SwipeMenuLayout(getContext(), content, menu, SwipeMenuListView.this);
			}
			// A recycled row may be the open one; clearing the record and closing it keeps a
			// reused row from showing a stale open menu.
			if (row == openRow) {
				openRow = null;
			}
			row.close();
			// ListView wraps this adapter for its header and footer, so position here is the
			// caller adapter's 0-based index.
			row.position = position;
			return row;
		}

		/**
		 * This and the remaining methods delegate unchanged, so counts, ids, view types and
		 * observers are the caller adapter's own.
		 */
		@Override
		public int getCount() {
			return adapter.getCount();
		}

		@Override
		public Object getItem(int position) {
			return adapter.getItem(position);
		}

		@Override
		public long getItemId(int position) {
			return adapter.getItemId(position);
		}

		@Override
		public boolean hasStableIds() {
			return adapter.hasStableIds();
		}

		@Override
		public int getItemViewType(int position) {
			return adapter.getItemViewType(position);
		}

		@Override
		public int getViewTypeCount() {
			return adapter.getViewTypeCount();
		}

		@Override
		public boolean isEmpty() {
			return adapter.isEmpty();
		}

		@Override
		public boolean areAllItemsEnabled() {
			return adapter.areAllItemsEnabled();
		}

		@Override
		public boolean isEnabled(int position) {
			return adapter.isEnabled(position);
		}

		@Override
		public void registerDataSetObserver(DataSetObserver observer) {
			adapter.registerDataSetObserver(observer);
		}

		@Override
		public void unregisterDataSetObserver(DataSetObserver observer) {
			adapter.unregisterDataSetObserver(observer);
		}
	}
}
