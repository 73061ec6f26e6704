/*
 * Single-method callback that takes no arguments and returns nothing.
 */
package com.pelnetro.come2park.widget;

/**
 * 引导页浏览完毕的回调
 */
public interface OnGuideFinishedListener {
	void onGuideFinished();
}
