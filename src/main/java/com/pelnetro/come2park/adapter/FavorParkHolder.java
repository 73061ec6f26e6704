package com.pelnetro.come2park.adapter;

import android.widget.TextView;

/**
 * Views of one followed-park row, cached in the row's tag.
 */
final class FavorParkHolder {
	/** 文本：停车场名称 **/
	TextView name;
	/** 文本：地址 **/
	TextView address;
	/** 文本：空余车位/总车位 **/
	TextView stallsLeft;
}
