/*
 * Ordered, growable list of the items for one row's menu. getMenuItems returns the live list, not
 * a copy, so changes to it affect the menu.
 */
package com.pelnetro.come2park.widget;

import java.util.ArrayList;
import java.util.List;

/**
 * 一行的侧滑菜单，菜单项从左到右排列
 */
public class ActionMenu {
	private final List<ActionMenuItem> items = new ArrayList<ActionMenuItem>();

	public void addItem(ActionMenuItem item) {
		items.add(item);
	}

	public List<ActionMenuItem> getMenuItems() {
		return items;
	}
}
