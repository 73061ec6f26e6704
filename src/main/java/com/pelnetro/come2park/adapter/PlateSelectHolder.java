package com.pelnetro.come2park.adapter;

import android.widget.RadioButton;
import android.widget.TextView;

/**
 * Views of one single-choice row, cached in the row's tag.
 */
final class PlateSelectHolder {
	/** 文本：名称 **/
	TextView name;
	/** 单选框：是否选中 **/
	RadioButton checked;
}
