/*
 * Opens GuideActivity and then finishes StartupActivity, so the startup screen leaves the back
 * stack once the guide shows.
 */
package com.pelnetro.come2park.activity;

import android.content.Intent;

final class StartupGuideRunnable implements Runnable{
	final StartupActivity startupActivity;

	StartupGuideRunnable(StartupActivity activity) {
		startupActivity = activity;
	}

	@Override
	public final void run() {
		Intent guideIntent = new Intent(startupActivity, GuideActivity.class);
		startupActivity.startActivity(guideIntent);
		startupActivity.finish();
	}
}
