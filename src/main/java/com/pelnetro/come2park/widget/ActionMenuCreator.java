/*
 * Single-method callback whose implementations add items to the ActionMenu passed in.
 */
package com.pelnetro.come2park.widget;

/**
 * 为SwipeMenuListView的每一行创建侧滑菜单
 */
public interface ActionMenuCreator {
	void create(ActionMenu menu);
}
