/*
 * SwipeMenuListView calls onRefresh when a refresh starts and onLoadMore when loading more starts.
 */
package com.pelnetro.come2park.widget;

/**
 * SwipeMenuListView的下拉刷新、上拉加载回调
 */
public interface XListViewListener {
	void onRefresh();

	void onLoadMore();
}
