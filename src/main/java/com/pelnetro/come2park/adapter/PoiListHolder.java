package com.pelnetro.come2park.adapter;

import android.widget.TextView;

/**
 * Views of one place row, cached in the row's tag.
 */
final class PoiListHolder {
	/** 文本：地点名称 **/
	TextView name;
	/** 文本：地址 **/
	TextView address;
}
