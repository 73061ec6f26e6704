/*
 * Recharge-history screen. It binds a WalletAdapter to the walletDetails list, shows a progress
 * dialog, and sends a cash-flow query with the user id and token held in Come2ParkApplication. The
 * list, the adapter and the dialog are package-visible, so WalletDetailCallback, which is built
 * with this activity, can reach them.
 */
package com.pelnetro.come2park.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.ListView;

import com.pelnetro.come2park.Come2ParkApplication;
import com.pelnetro.come2park.R;
import com.pelnetro.come2park.adapter.WalletAdapter;
import com.pelnetro.come2park.entity.RootResult;
import com.pelnetro.come2park.entity.WalletDetailResult;
import com.pelnetro.come2park.http.XHttpHelper;
import com.pelnetro.come2park.navigation.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

/**
 * 类描述:我的钱包-充值记录
 */
public class WalletDetailActivity extends android.support.v7.app.AppCompatActivity {

	private ListView listView;

	WalletAdapter adapter;
	/**
	 * The adapter shares this very list, so records added to it appear once the adapter is told
	 * the data changed.
	 */
	List<WalletDetailResult> walletDetails = new ArrayList<>();
	Dialog loadingDialog;

	RootResult<WalletDetailResult> walletResult;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wallet_detail);

		AppUtils.setupToolbar(this, "");

		listView = (ListView) findViewById(R.id.listView);
		adapter = new WalletAdapter(this, walletDetails);
		listView.setAdapter(adapter);

		//初始化时先清空
		walletDetails.clear();
		// The dialog is indeterminate and can't be cancelled, so the user can't dismiss it while
		// the query runs.
		loadingDialog = ProgressDialog.show(this, null, "正在查询，请稍候...", true, false);
		RequestParams requestParams = new RequestParams(
				"http://203.0.113.5:8280/zhjt/appOnlinePayController.do?getCashFlowByPage");
		requestParams.addParameter("userId", Come2ParkApplication.userId);
		requestParams.addParameter("token", Come2ParkApplication.token);
		XHttpHelper.post(this, requestParams, new WalletDetailCallback(this));
	}
}
