/*
 * Takes the picture once autofocus succeeds in TakePhotoActivity. canTakePicture is cleared right
 * after takePicture, so repeated focus callbacks cannot shoot again. The shutter sound and a 200
 * ms vibration play whenever mediaPlayer exists. A failed focus shows a toast and re-enables
 * takePhotoButton for another try.
 */
package com.pelnetro.come2park.activity;

import android.app.Service;
import android.hardware.Camera;
import android.os.Vibrator;

/**
 * 自动对焦回调
 */
final class TakePhotoAutoFocusCallback 
	implements Camera.AutoFocusCallback {
	final TakePhotoActivity takePhotoActivity;
	
	TakePhotoAutoFocusCallback(TakePhotoActivity activity) {
		takePhotoActivity = activity;
	}
	
	@Override
	public final void onAutoFocus(boolean success, Camera camera) {
		if (success) {
			if (takePhotoActivity.canTakePicture) {
				camera.takePicture(null, null, new PhotoCaptureCallback(takePhotoActivity));
				takePhotoActivity.canTakePicture = false;
				takePhotoActivity.initMediaPlayer();
			}
			if (takePhotoActivity.mediaPlayer != null) {
				takePhotoActivity.mediaPlayer.start();
				Vibrator vibrator = (Vibrator) takePhotoActivity.getSystemService(Service.VIBRATOR_SERVICE);
				vibrator.vibrate(200l);
			}
		} else { // 自动对焦失败
			String tipString = "";
			takePhotoActivity.showToast(tipString);
			takePhotoActivity.takePhotoButton.setEnabled(true);
		}
		
	}
}
