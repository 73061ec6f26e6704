/*
 * Loads one published information item by the id from the launching intent and shows it in title,
 * time and WebView widgets. The request is posted in onCreate with ParkInfoDetailCallback, and
 * showContent and showError switch between the content, loading and error layouts. The retry
 * button hides the error, shows loading and posts the same RequestParams again with a fresh
 * callback.
 */
package com.pelnetro.come2park.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelnetro.come2park.R;
import com.pelnetro.come2park.entity.ParkInfomation;
import com.pelnetro.come2park.entity.RootSingleResult;
import com.pelnetro.come2park.http.XHttpHelper;
import com.pelnetro.come2park.navigation.AppUtils;

import org.xutils.http.RequestParams;

/**
 * 停车信息详细页面
 * 
 */
public class ParkInfoDetailActivity extends BaseActivity {

	/**
	 * 加载框
	 */
	LinearLayout loadingLayout;
	/**
	 * 加载错误提示
	 */
	LinearLayout errorLayout;
	/**
	 * 内容视图
	 */
	LinearLayout contentLayout;
	/**
	 * 内容
	 */
	WebView contentWebView;
	/**
	 * 重试按钮
	 */
	private Button retryButton;
	/**
	 * 标题
	 */
	TextView titleText;
	/**
	 * 时间
	 */
	TextView timeText;
	/**
	 * 信息ID
	 */
	private String infoId;

	RootSingleResult<ParkInfomation> detailResult;

	/**
	 * 显示内容视图，隐藏加载框和错误提示
	 */
	void showContent() {
		contentLayout.setVisibility(View.VISIBLE);
		loadingLayout.setVisibility(View.GONE);
		errorLayout.setVisibility(View.GONE);
	}

	/**
	 * 显示错误提示，隐藏加载框
	 */
	void showError() {
		// Only loading and error change here; contentLayout keeps whatever visibility it had.
		loadingLayout.setVisibility(View.GONE);
		errorLayout.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_park_info_detail);

		AppUtils.setupToolbar(this, "");

		loadingLayout = (LinearLayout) findViewById(R.id.layout_loading);
		errorLayout = (LinearLayout) findViewById(R.id.loading_error);
		contentLayout = (LinearLayout) findViewById(R.id.layout_content);
		contentWebView = (WebView) findViewById(R.id.webView);
		retryButton = (Button) findViewById(R.id.btn_list_retry);
		titleText = (TextView) findViewById(R.id.tv_info_title);
		timeText = (TextView) findViewById(R.id.tv_info_time);

		infoId = getIntent().getStringExtra("");

		// 加载数据
		RequestParams params = new RequestParams("http://203.0.113.5:8280/zhjt/appCommonController.do?findinfoPublishById");
		params.addBodyParameter("", infoId);
		XHttpHelper.post(this, params, new ParkInfoDetailCallback(this));

		// The anonymous listener captures params, so it must stay effectively final; each retry
		// resends that same object rather than building a new one.
		retryButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				errorLayout.setVisibility(View.GONE);
				loadingLayout.setVisibility(View.VISIBLE);
				XHttpHelper.post(ParkInfoDetailActivity.this, params,
						new ParkInfoDetailCallback(ParkInfoDetailActivity.this));
			}
		});
	}
}
