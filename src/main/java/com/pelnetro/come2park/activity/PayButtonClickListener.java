/*
 * Gates the pay button of PayByCarNoActivity. It opens OrderPayActivity only when the plate
 * adapter's selected map holds at least one true entry. Otherwise it shows a toast asking the user
 * to choose the car's parking lot.
 */
package com.pelnetro.come2park.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

/**
 * PayByCarNoActivity PayButton点击事件响应
 */
final class PayButtonClickListener implements View.OnClickListener {
	final PayByCarNoActivity payByCarNoActivity;

	PayButtonClickListener(PayByCarNoActivity activity) {
		payByCarNoActivity = activity;
	}

	@Override
	public final void onClick(View v) {
		boolean checkedValueExists = payByCarNoActivity.plateAdapter.selected.containsValue(true);
		if (!checkedValueExists) {
			Toast.makeText(payByCarNoActivity, "请选择车辆所在的停车场!",
					Toast.LENGTH_SHORT).show();
		} else {
			payByCarNoActivity.startActivity(new Intent(v.getContext(), OrderPayActivity.class));
		}
	}
}
