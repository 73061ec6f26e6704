/*
 * Caches the views of one message row, filled once at inflation: three text views, the icon and
 * the ItemMyInfo widget.
 */
package com.pelnetro.come2park.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.pelnetro.come2park.widget.ItemMyInfo;

final class InfoHolder {
	/** 文本：话题 **/
	TextView topic;
	/** 文本：发送时间 **/
	TextView publishTime;
	/** 文本：摘要 **/
	TextView synopsis;
	/** 图片：摘要图标 **/
	ImageView icon;
	/** 控件：消息条目 **/
	ItemMyInfo infoItem;
}
