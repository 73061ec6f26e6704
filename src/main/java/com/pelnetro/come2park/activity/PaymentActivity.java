/*
 * Menu screen with three entries. Scan-to-park opens the QR capture screen directly. The
 * all-orders and unpaid-orders entries both open the order list, but only when the
 * application-wide login token is non-empty. Without a token, a toast asks the user to sign in and
 * the login screen is started for result with request code 981. onActivityResult then opens the
 * order list only when the login screen answers that request with result code 666.
 */
package com.pelnetro.come2park.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;

import com.pelnetro.come2park.Come2ParkApplication;
import com.pelnetro.come2park.R;
import com.pelnetro.come2park.navigation.AppUtils;
import com.pelnetro.come2park.zxing.MipcaActivityCapture;

public class PaymentActivity extends AppCompatActivity implements View.OnClickListener{
	private View parkingButton;
	private View orderListButton;
	private View payOrderButton;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any other result code, for example when the user backs out of login, leaves the user on
		// this screen.
		if (resultCode == 666){
			switch (requestCode) {
			case 981:
				startActivity(new Intent(PaymentActivity.this,OrderListActivity.class));
				break;

			default:
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Scanning has no login check, unlike the two order entries below.
		case R.id.tab3_selfParking:// 扫码停车
			Intent intent = new Intent(this, MipcaActivityCapture.class);
			startActivity(intent);
			break;
		case R.id.tab3_allOrder:// 全部订单
			if (TextUtils.isEmpty(Come2ParkApplication.token)) {

				AppUtils.showToast(PaymentActivity.this, "您还没有登录，请先登录!");

				Intent toLoginIntent = new Intent(PaymentActivity.this,
						LoginActivity.class);
				startActivityForResult(toLoginIntent,
						981);
				// Return rather than break, so the order list is not opened before the login
				// screen has answered.
				return;
			}
			startActivity(new Intent(this, OrderListActivity.class));
			break;

		// Same login gate and same destination screen as the all-orders entry above.
		case R.id.tab3_nopaidorder:// 未付订单
			if (TextUtils.isEmpty(Come2ParkApplication.token)) {
				AppUtils.showToast(PaymentActivity.this, "您还没有登录，请先登录!");
				Intent toLoginIntent = new Intent(PaymentActivity.this,
						LoginActivity.class);
				startActivityForResult(toLoginIntent,
						981);
				return;
			}
			startActivity(new Intent(PaymentActivity.this, OrderListActivity.class));
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_payment);

		AppUtils.setupToolbar(PaymentActivity.this, getResources().getString(R.string.payment_text));
		parkingButton = findViewById(R.id.tab3_selfParking);
		orderListButton = findViewById(R.id.tab3_allOrder);
		payOrderButton = findViewById(R.id.tab3_nopaidorder);

		// All three buttons share this activity as listener, and onClick tells them apart by view
		// id.
		parkingButton.setOnClickListener(this);
		orderListButton.setOnClickListener(this);
		payOrderButton.setOnClickListener(this);
	}
}
