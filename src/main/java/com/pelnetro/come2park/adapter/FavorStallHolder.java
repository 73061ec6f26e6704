package com.pelnetro.come2park.adapter;

import android.widget.TextView;

/**
 * Views of one followed-stall row, cached in the row's tag.
 */
final class FavorStallHolder {
	/** 文本：车位名称 **/
	TextView stallName;
	/** 文本：所在停车场 **/
	TextView parkName;
}
