package com.pelnetro.come2park.navigation;

import android.support.v7.a.s;
import android.view.View;

final class FinishOnClickListener implements View.OnClickListener {
    final s activity;

    FinishOnClickListener(s activity) {
	this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
	// Finishes the held activity on any click. The listener keeps a strong reference to it until
	// then.
	activity.finish();
    }

}
