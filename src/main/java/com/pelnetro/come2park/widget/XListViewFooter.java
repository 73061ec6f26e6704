/*
 * Footer for SwipeMenuListView with three visible states: the normal hint, the ready hint, and
 * loading progress. Each state calls show first, so a hidden footer reappears when any state is
 * set. hide collapses only the load layout. The list moves the footer between states as the user
 * pulls up, taps, or finishes loading.
 */
package com.pelnetro.come2park.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelnetro.come2park.R;

/**
 * SwipeMenuListView的“加载更多”尾部
 */
public class XListViewFooter extends LinearLayout {
	private final View loadLayout;
	private final View contentView;
	private final View progressBar;
	private final TextView hintView;

	public XListViewFooter(Context context) {
		this(context, null);
	}

	public XListViewFooter(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		// Inflating into this view makes the layout's views its children, which the lookups below
		// depend on.
		inflate(context, R.layout.xlistview_footer, this);
		loadLayout = findViewById(R.id.load_layout);
		contentView = findViewById(R.id.xlistview_footer_content);
		progressBar = findViewById(R.id.xlistview_footer_progressbar);
		hintView = (TextView) findViewById(R.id.xlistview_footer_hint_textview);
	}

	/** 显示“查看更多” **/
	public void setNormalState() {
		show();
		progressBar.setVisibility(View.GONE);
		hintView.setVisibility(View.VISIBLE);
		hintView.setText(R.string.xlistview_footer_hint_normal);
	}

	/** 显示“松开载入更多” **/
	public void setReadyState() {
		show();
		progressBar.setVisibility(View.GONE);
		hintView.setVisibility(View.VISIBLE);
		hintView.setText(R.string.xlistview_footer_hint_ready);
	}

	/** 显示加载进度 **/
	public void setLoadingState() {
		show();
		progressBar.setVisibility(View.VISIBLE);
		hintView.setVisibility(View.GONE);
	}

	public void show() {
		loadLayout.setVisibility(View.VISIBLE);
		contentView.setVisibility(View.VISIBLE);
	}

	public void hide() {
		// Only loadLayout is hidden; show makes it and contentView visible again.
		loadLayout.setVisibility(View.GONE);
	}
}
