package com.pelnetro.come2park.adapter;

import android.widget.TextView;

/**
 * Views of one wallet entry row, cached in the row's tag.
 */
final class WalletHolder {
	/** 文本：说明 **/
	TextView content;
	/** 文本：时间 **/
	TextView time;
	/** 文本：金额 **/
	TextView amount;
}
