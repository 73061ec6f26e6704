/*
 * Camera capture screen that writes to the file named in the "fileName" extra. A tap on the
 * shutter view picks a picture size, applies the flash setting and autofocuses, then passes
 * control to TakePhotoAutoFocusCallback. The camera key instead captures straight away through
 * PhotoCaptureCallback. Both capture paths do nothing while camera is null. A shutter sound player
 * is prepared during onCreate, and the screen that follows with request code 333 either finishes
 * this one or re-enables the shutter.
 */
package com.pelnetro.come2park.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.pelnetro.come2park.R;

import java.io.IOException;
import java.util.List;

@SuppressWarnings("deprecation")
public class TakePhotoActivity extends BaseActivity {

	TextView takePhotoButton;
	Camera camera;
	Camera.Parameters cameraParams = null;
	boolean canTakePicture = false;
	MediaPlayer mediaPlayer;
	private final MediaPlayer.OnCompletionListener completionListener = new PlaybackCompletionListener(this);

	private TextView flashStatusView;

	String fileName;

	public static int getDisplayRotationAngle(Activity context) {
		// Returns (90 − display rotation) mod 360: ROTATION_0 gives 90, ROTATION_90 gives 0,
		// ROTATION_180 gives 270 and ROTATION_270 gives 180. An unknown rotation returns 0.
		int degrees = 0;
		int rotation = context.getWindowManager().getDefaultDisplay()
				.getRotation();
		switch (rotation) {
			case Surface.ROTATION_0:
				degrees = 90;
				break;
			case Surface.ROTATION_90:
				degrees = 0;
				break;
			case Surface.ROTATION_180:
				degrees = 270;
				break;
			case Surface.ROTATION_270:
				degrees = 180;
				break;
		}
		return degrees;
	}

	/**
	 * 初始化快门声音
	 */
	final void initMediaPlayer() {
		// Builds the player only once. If the raw shutter sound can't be loaded, the catch leaves
		// mediaPlayer null, so any later use must check for null.
		if (mediaPlayer == null) {
			setVolumeControlStream(AudioManager.STREAM_MUSIC);
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mediaPlayer.setOnCompletionListener(completionListener);
			AssetFileDescriptor file = getResources().openRawResourceFd(
					R.raw.shutter);
			try {
				mediaPlayer.setDataSource(file.getFileDescriptor(),
						file.getStartOffset(), file.getLength());
				file.close();
				mediaPlayer.setVolume(0.15f, 0.15f);
				mediaPlayer.prepare();
			} catch (IOException ioe) {
				mediaPlayer = null;
			}
		}
	}

	public void flashSwitch(View view) {
		// Casts the tapped view to TextView, so it must only be wired to a TextView.
		TextView flashText = (TextView) view;
		if (flashText.getText().toString().equals("")) {
			flashText.setText("");
		} else if (flashText.getText().toString().equals("")) {
			flashText.setText("");
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 333 is handled. Result 111 ends this screen with result 780, and any
		// other result re-enables the shutter that takePhoto disabled.
		switch (requestCode) {
			case 333:
				switch (resultCode) {
					case 111:
						showToast("");
						setResult(780);
						finish();
						break;
					default:
						takePhotoButton.setEnabled(true);
						break;
				}
				break;
			default:
				break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_takephoto);
		Intent intent = getIntent();
		fileName = intent.getStringExtra("fileName");
		SurfaceView surfaceView = (SurfaceView) findViewById(R.id.surfaceview);
		takePhotoButton = (TextView) findViewById(R.id.take_photo);
		flashStatusView = (TextView) findViewById(R.id.flash_status);
		surfaceView.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		// Sets up the preview surface at a fixed 176×144 and keeps the screen on while it shows.
		// CameraSurfaceCallback receives the surface lifecycle events.
		surfaceView.getHolder().setFixedSize(176, 144);
		surfaceView.getHolder().setKeepScreenOn(true);
		surfaceView.getHolder().addCallback(new CameraSurfaceCallback(this));
		initMediaPlayer();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
			case KeyEvent.KEYCODE_CAMERA:
				// A repeat count of 0 reacts only to the first press, so holding the key down does
				// not take a burst of pictures.
				if (camera != null && event.getRepeatCount() == 0) {
					camera.takePicture(null, null, new PhotoCaptureCallback(this));
				}
				break;
		}
		return super.onKeyDown(keyCode, event);
	}

	public void takePhoto(View view) {
		if (camera != null) {
			switch (view.getId()) {
				case R.id.take_photo:
					// The shutter stays disabled until onActivityResult re-enables it, which stops
					// a second capture from starting while one is in progress.
					takePhotoButton.setEnabled(false);
					cameraParams = camera.getParameters();
					List<Camera.Size> sizeList = cameraParams.getSupportedPictureSizes();
					// The sizes are walked in list order, and the first one whose width is 640 or
					// 800 wins, whichever of the two comes first.
					for (Camera.Size size : sizeList) {
						if (size.width == 640) {
							cameraParams.setPictureSize(640, size.height);
							break;
						} else if (size.width == 800) {
							cameraParams.setPictureSize(800, size.height);
							break;
						}
					}
					if (cameraParams.getPictureSize().width == 640
							|| cameraParams.getPictureSize().width == 800) {

					} else {
						// With no 640 or 800 width, the smaller of the first and last list entries
						// is used. For example, widths [1920, 1280, 320] give 320.
						if (sizeList.get(0).width > sizeList.get(sizeList.size() - 1).width) {
							cameraParams.setPictureSize(sizeList.get(sizeList.size() - 1).width, sizeList.get(sizeList.size() - 1).height);
						} else {
							cameraParams.setPictureSize(sizeList.get(0).width, sizeList.get(0).height);
						}
					}
					if (flashStatusView.getText().toString().equals("")) {
						cameraParams.setFlashMode("");
					}
					// The parameters must be applied before autofocus, so that the capture that
					// follows uses the chosen size and flash mode.
					camera.setParameters(cameraParams);
					camera.autoFocus(new TakePhotoAutoFocusCallback(this));
					break;
			}
		}
	}


}
