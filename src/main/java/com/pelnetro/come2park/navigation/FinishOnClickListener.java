/*
 * Click listener that finishes the activity it holds; setupToolbar attaches it to the toolbar's
 * navigation icon.
 */
package com.pelnetro.come2park.navigation;

import android.support.v7.app.AppCompatActivity;
import android.view.View;

final class FinishOnClickListener implements View.OnClickListener {
    final AppCompatActivity activity;

    FinishOnClickListener(AppCompatActivity activity) {
	this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
	activity.finish();
    }

}
