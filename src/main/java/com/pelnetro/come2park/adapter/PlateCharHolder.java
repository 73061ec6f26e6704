package com.pelnetro.come2park.adapter;

import android.widget.TextView;

/**
 * View of one plate character key, cached in the key's tag.
 */
final class PlateCharHolder {
	/** 文本：车牌字符 **/
	TextView plateChar;
}
