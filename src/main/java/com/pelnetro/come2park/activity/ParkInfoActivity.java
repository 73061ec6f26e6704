/*
 * Shows published information items in a list with pull-to-refresh and load-more, opening a detail
 * screen on tap. loadPage increments pageNum before posting, so each request asks for the next
 * page of 3 rows, and ParkInfoListCallback receives an isRefresh flag along with this activity.
 * Refresh and retry reset pageNum to 0 first, while load-more keeps counting from the last page
 * sent. setLayoutVisibility and showLoadResult switch between the list, loading and error layouts,
 * and stopRefreshing ends the list's refresh and load-more states.
 */
package com.pelnetro.come2park.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.pelnetro.come2park.R;
import com.pelnetro.come2park.adapter.InfoAdapter;
import com.pelnetro.come2park.entity.ParkInfomation;
import com.pelnetro.come2park.entity.RootResult;
import com.pelnetro.come2park.http.XHttpHelper;
import com.pelnetro.come2park.navigation.AppUtils;
import com.pelnetro.come2park.widget.SwipeMenuListView;
import com.pelnetro.come2park.widget.XListViewListener;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

/**
 * 停车场信息列表页面
 * 
 */
public class ParkInfoActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener, XListViewListener {

	// - 加载状态显示控件
	private LinearLayout loadingLayout;
	private LinearLayout errorLayout;
	private Button retryButton;

	// - 列表内容控件
	SwipeMenuListView listView;
	InfoAdapter adapter;

	// - 网络请求结果对象
	RootResult<ParkInfomation> result;

	/**
	 * 信息列表
	 */
	List<ParkInfomation> parkInfos = new ArrayList<ParkInfomation>();

	/**
	 * 页码
	 */
	private int pageNum;

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);

		setContentView(R.layout.activity_park_info);

		AppUtils.setupToolbar(this, "");

		loadingLayout = (LinearLayout) findViewById(R.id.layout_loading);
		errorLayout = (LinearLayout) findViewById(R.id.loading_error);
		retryButton = (Button) findViewById(R.id.btn_list_retry);
		listView = (SwipeMenuListView) findViewById(R.id.info_listview);

		retryButton.setOnClickListener(this);

		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		listView.setXListViewListener(this);
		listView.setOnItemClickListener(this);

		loadPage(true);
	}

	/**
	 * Stops both the header and the footer indicator, since the same method ends a refresh or a
	 * load-more.
	 */
	final void stopRefreshing() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.resetFooter();
		listView.setRefreshTime("刚刚");
	}

	/**
	 * 设置各视图的可见性
	 * 
	 * @param listVisibility
	 *            列表视图的可见性
	 * @param loadingVisibility
	 *            加载视图的可见性
	 * @param errorVisibility
	 *            错误视图的可见性
	 */
	final void setLayoutVisibility(int listVisibility, int loadingVisibility,
			int errorVisibility) {
		listView.setVisibility(listVisibility);
		((ViewGroup) listView.getParent()).removeView(listView.getEmptyView());
		loadingLayout.setVisibility(loadingVisibility);
		errorLayout.setVisibility(errorVisibility);
	}

	/**
	 * 加载结束后隐藏加载视图
	 */
	void showLoadResult(int listVisibility, int errorVisibility) {
		setLayoutVisibility(listVisibility, View.GONE, errorVisibility);
	}

	/**
	 * 加载信息列表
	 */
	private void loadPage(boolean isRefresh) {
		RequestParams params = new RequestParams("http://203.0.113.5:8280/zhjt/appCommonController.do?infoPublishList&field");
		// Pre-increment: from pageNum 0 the first request asks for page 1, the next load-more for
		// page 2, and so on.
		params.addBodyParameter("page", (++pageNum) + "");
		params.addBodyParameter("rows", "3");
		XHttpHelper.post(this, params, new ParkInfoListCallback(this, isRefresh));
	}

	@Override
	public final void onRefresh() {
		// Reset so that loadPage's pre-increment requests page 1 again.
		pageNum = 0;
		loadPage(true);
	}

	@Override
	public final void onLoadMore() {
		loadPage(false);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_list_retry: // 重试
			// The request is sent before parkInfos is cleared; that works because the reply is
			// handled only later, after the clear and the switch to the loading view below.
			pageNum = 0;
			loadPage(true);
			parkInfos.clear();
			stopRefreshing();
			setLayoutVisibility(View.GONE, View.VISIBLE, View.GONE);
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Subtracting 1 maps list position 1 to parkInfos.get(0); a tap reported at position 0
		// would index -1 and throw.
		startActivity(new Intent(ParkInfoActivity.this,
				ParkInfoDetailActivity.class).putExtra("",
				parkInfos.get(position - 1).getId()));
	}
}
