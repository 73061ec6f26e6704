/*
 * Wallet recharge screen. A submit button listener and a pay-type listener, each built with this
 * activity, drive the static helpers. requestRecharge posts the amount to the server and hands the
 * reply to WalletRechargeCallback, and startWechatPay starts a PayOrderTask.
 */
package com.pelnetro.come2park.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.pelnetro.come2park.Come2ParkApplication;
import com.pelnetro.come2park.R;
import com.pelnetro.come2park.entity.HttpResult;
import com.pelnetro.come2park.http.XHttpHelper;
import com.pelnetro.come2park.navigation.AppUtils;

import org.xutils.http.RequestParams;

/**
 * 类描述:钱包充值
 */
public class WalletRechargeActivity extends android.support.v7.app.AppCompatActivity {

	/**
	 * Starts at 1 and is package-visible, so the pay-type listener built with this activity can
	 * reach it.
	 */
	int payMethod = 1;
	Dialog progressDialog;

	EditText amountInput;

	com.tencent.mm.opensdk.openapi.IWXAPI payApi;
	String rechargeAmount;
	HttpResult rechargeResult;

	/**
	 * 提交充值请求
	 */
	static void requestRecharge(WalletRechargeActivity activity, String amount) {
		// Shows a dialog that can't be cancelled before the request is posted, and stores it on
		// the activity so the reply handling can reach it.
		activity.progressDialog = ProgressDialog.show(activity, null, "正在充值，请稍候...", true,
				false);
		RequestParams requestParams = new RequestParams(
				"http://203.0.113.5:8280/zhjt/appOnlinePayController.do?addCashFlowInfo");
		requestParams.addParameter("userId", Come2ParkApplication.userId);
		requestParams.addParameter("token", Come2ParkApplication.token);
		requestParams.addParameter("amountMoney", amount);
		// Sends the amount as a plain string, plus a fixed linkBusiness code of "2" and a
		// linkContent built from the same amount.
		requestParams.addParameter("linkBusiness", "2");
		requestParams.addParameter("linkContent", "" + amount + "");
		XHttpHelper.post(activity, requestParams, new WalletRechargeCallback(activity));
	}

	/**
	 * 发起微信支付
	 */
	static void startWechatPay(WalletRechargeActivity activity) {
		Button payButton = (Button) activity.findViewById(R.id.opened_id);
		// The pay button is disabled only while the task is being started, and is enabled again as
		// soon as execute returns.
		payButton.setEnabled(false);
		Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
		new PayOrderTask(activity)
				.execute(new String[]{"http://wxpay.weixin.qq.com/pub_v2/app/app_pay.php?plat=android"});
		payButton.setEnabled(true);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_backcharge);

		AppUtils.setupToolbar(this, "");
		AppUtils.setHideKeyboardListener(findViewById(R.id.liner1), this);

		// Creates the WeChat API handle once at start-up and keeps it in payApi for the payment
		// flow.
		payApi = com.tencent.mm.opensdk.openapi.WXAPIFactory.createWXAPI(this, "");

		amountInput = (EditText) findViewById(R.id.amounts);
		RadioGroup radioGroup = (RadioGroup) findViewById(R.id.rgPayType);
		radioGroup.setOnCheckedChangeListener(new WalletRechargeCheckedListener(this));

		Button payButton = (Button) findViewById(R.id.opened_id);
		payButton.setOnClickListener(new WalletRechargeSubmitListener(this));
	}
}
