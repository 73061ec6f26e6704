/*
 * Touch listener that hides the soft keyboard from whichever view in the activity has focus, then
 * lets the touch carry on to the view. setHideKeyboardListener attaches it to every non-EditText
 * view in a tree.
 */
package com.pelnetro.come2park.navigation;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class HideKeyboardTouchListener implements View.OnTouchListener {
    final Activity activity;

    HideKeyboardTouchListener(Activity activity) {
	this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
	InputMethodManager imm = (InputMethodManager) activity
		.getSystemService(Context.INPUT_METHOD_SERVICE);
	View focus = activity.getCurrentFocus();
	// With no focused view there is no window token to pass, so nothing is hidden.
	if (focus != null) {
	    imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
	}
	// Returning false leaves the touch unconsumed, so the view's own click and scroll handling
	// still runs.
	return false;
    }
}
