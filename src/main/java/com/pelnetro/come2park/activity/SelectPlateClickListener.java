/*
 * Opens SelectPlateProvinceActivity from PayByCarNoActivity. This starts the province-then-city
 * selection, which ends by opening PayByCarNoActivity with a plate prefix.
 */
package com.pelnetro.come2park.activity;

import android.content.Intent;
import android.view.View;

/**
 * PayByCarNoActivity 事件响应
 */
final class SelectPlateClickListener implements View.OnClickListener{
	final PayByCarNoActivity payByCarNoActivity;
	
	SelectPlateClickListener(PayByCarNoActivity activity) {
		payByCarNoActivity = activity;
	}

	@Override
	public final void onClick(View v) {
		payByCarNoActivity.startActivity(new Intent(v.getContext(), SelectPlateProvinceActivity.class));
	}
}
