/*
 * Loads coupons into ParkingTicketActivity. The reply is parsed through ParkingTicketResultType
 * into result. Status 200 appends its data to the adapter's coupons, refreshes the list and shows
 * an empty view when nothing came back, while 42001 and 42002 show toasts. onFinished dismisses
 * progressDialog after success and after failure alike.
 */
package com.pelnetro.come2park.activity;

import com.pelnetro.come2park.navigation.AppUtils;

import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;

final class ParkingTicketCallback implements CommonCallback<String> {
	final ParkingTicketActivity parkingTicketActivity;
	
	ParkingTicketCallback(ParkingTicketActivity activity) {
		parkingTicketActivity = activity;
	}

	@Override
	public final void onCancelled(CancelledException cex) {
	}

	@Override
	public final void onError(Throwable t, boolean isOnCallback) {
		AppUtils.showToast(parkingTicketActivity, t.getMessage());
	}

	@Override
	public final void onFinished() {
		parkingTicketActivity.progressDialog.dismiss();
	}

	@Override
	public final void onSuccess(String result) {
		com.google.gson.Gson gson = new com.google.gson.Gson();
		parkingTicketActivity.result = gson.fromJson(result, new ParkingTicketResultType(this).getType());
		if (parkingTicketActivity.result.getStatusCode() == 200) {
			parkingTicketActivity.tickets = parkingTicketActivity.result.getData();
			if (parkingTicketActivity.tickets != null) {
				// Items are appended rather than replacing the list, so coupons already in the
				// adapter stay.
				parkingTicketActivity.adapter.coupons.addAll(parkingTicketActivity.tickets);
			}
			parkingTicketActivity.adapter.notifyDataSetChanged();
			// A null list and an empty list both lead to the empty view.
			if (parkingTicketActivity.tickets == null || parkingTicketActivity.tickets.size() == 0) {
				AppUtils.setEmptyView(parkingTicketActivity, parkingTicketActivity.listView, "", "");
			}
		} else if (parkingTicketActivity.result.getStatusCode() == 42001) {
			AppUtils.showToast(parkingTicketActivity, "");
		} else if (parkingTicketActivity.result.getStatusCode() == 42002) {
			AppUtils.showToast(parkingTicketActivity, "该现金账户不存在");
		}
	}
}
