/*
 * Shows the user's wallet balance and connects the recharge and detail buttons to their listener
 * classes. onCreate binds the views and then calls loadBalance. loadBalance opens a progress
 * dialog and sends a GET with the stored userId and token, handing the reply to
 * WalletBalanceCallback. balanceText, progressDialog and balanceResult are package-visible fields
 * that other classes in this package can reach. loadBalance runs again each time a started screen
 * returns result code 902.
 */
package com.pelnetro.come2park.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.pelnetro.come2park.Come2ParkApplication;
import com.pelnetro.come2park.R;
import com.pelnetro.come2park.entity.HttpSingleResult;
import com.pelnetro.come2park.entity.WalletMoney;
import com.pelnetro.come2park.http.XHttpHelper;
import com.pelnetro.come2park.navigation.AppUtils;

import org.xutils.http.RequestParams;

/**
 * 我的钱包：余额、充值、明细
 */
public class MyWalletActivity extends android.support.v7.app.AppCompatActivity {

	TextView balanceText;
	Dialog progressDialog;
	HttpSingleResult<WalletMoney> balanceResult;

	/**
	 * 查询钱包余额
	 */
	private void loadBalance() {
		// The last two arguments make the dialog indeterminate and not cancelable, so the user
		// cannot close it and it stays up until code dismisses it.
		progressDialog = ProgressDialog.show(this, null, "正在查询，请稍候...", true, false);
		RequestParams params = new RequestParams("http://203.0.113.5:8280/zhjt/appOnlinePayController.do?getCashAccountUserInfo");
		params.addParameter("userId", Come2ParkApplication.userId);
		params.addParameter("token", Come2ParkApplication.token);
		XHttpHelper.get(this, params, new WalletBalanceCallback(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 充值成功后刷新余额
		if (resultCode == 902) {
			loadBalance();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_wallet);

		AppUtils.setupToolbar(this, getString(R.string.my_wallet_title));

		balanceText = (TextView) findViewById(R.id.wallet_balance_text);
		findViewById(R.id.wallet_recharge_btn).setOnClickListener(new WalletRechargeClickListener(this));
		findViewById(R.id.wallet_detail_btn).setOnClickListener(new WalletDetailClickListener(this));

		// The balance is fetched on every creation, including when the activity is re-created.
		loadBalance();
	}
}
