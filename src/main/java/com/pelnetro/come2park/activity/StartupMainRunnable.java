/*
 * Opens MainActivity and finishes StartupActivity, so back navigation from the main screen does
 * not return to the startup screen.
 */
package com.pelnetro.come2park.activity;

import android.content.Intent;

final class StartupMainRunnable implements Runnable {
	final StartupActivity startupActivity;

	StartupMainRunnable(StartupActivity activity) {
		startupActivity = activity;
	}

	@Override
	public final void run() {
		Intent mainIntent = new Intent(startupActivity, MainActivity.class);
		startupActivity.startActivity(mainIntent);
		startupActivity.finish();
	}
}
