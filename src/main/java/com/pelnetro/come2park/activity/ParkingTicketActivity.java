/*
 * Lists the user's parking coupons. onCreate attaches a CouponAdapter over an empty list, opens a
 * progress dialog and posts the userId and token, sending the reply to ParkingTicketCallback.
 * listView, adapter, progressDialog, result and tickets are package-visible, and this class never
 * assigns result or tickets itself.
 */
package com.pelnetro.come2park.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.ListView;

import com.pelnetro.come2park.Come2ParkApplication;
import com.pelnetro.come2park.R;
import com.pelnetro.come2park.adapter.CouponAdapter;
import com.pelnetro.come2park.entity.ParkingTicketResult;
import com.pelnetro.come2park.entity.RootResult;
import com.pelnetro.come2park.http.XHttpHelper;
import com.pelnetro.come2park.navigation.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

/**
 * 我的停车券
 */
public class ParkingTicketActivity extends android.support.v7.app.AppCompatActivity {

	ListView listView;
	CouponAdapter adapter;
	Dialog progressDialog;
	RootResult<ParkingTicketResult> result;
	List<ParkingTicketResult> tickets;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_parking_ticket);

		AppUtils.setupToolbar(this, getString(R.string.parking_ticket_title));

		listView = (ListView) findViewById(R.id.ticket_list);
		// Starts with an empty list, so the screen shows no rows until a reply arrives.
		adapter = new CouponAdapter(this, new ArrayList<ParkingTicketResult>());
		listView.setAdapter(adapter);

		// The dialog cannot be cancelled by the user, so it stays up until code dismisses it.
		progressDialog = ProgressDialog.show(this, null, "正在查询，请稍候...", true, false);
		RequestParams params = new RequestParams("http://203.0.113.5:8280/zhjt/appOnlinePayController.do?getUserCouponByPage");
		params.addParameter("userId", Come2ParkApplication.userId);
		params.addParameter("token", Come2ParkApplication.token);
		XHttpHelper.post(this, params, new ParkingTicketCallback(this));
	}
}
