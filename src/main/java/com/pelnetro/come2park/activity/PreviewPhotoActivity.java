/*
 * Shows a stored photo and lets the user either confirm it or go back. The file name comes from
 * the launching intent's "fileName" extra and is appended to the image directory path. Confirming
 * sets result code 111 before finishing, while going back finishes without setting a result, so
 * the caller can tell the two apart.
 */
package com.pelnetro.come2park.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.pelnetro.come2park.R;
import com.pelnetro.come2park.config.StoragePaths;
import com.pelnetro.come2park.navigation.AppUtils;

import org.xutils.image.ImageOptions;
import org.xutils.x;

/**
 * 照片预览
 *
 */
public class PreviewPhotoActivity extends BaseActivity implements View.OnClickListener{
	private ImageView photoView = null;
	private Button confirmButton;
	private Button backButton;
	private String fileName;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.common_back_iv:
			finish();
			break;
		case R.id.common_confirm_button:
			setResult(111);
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_preview_photo);
		AppUtils.setupToolbar(PreviewPhotoActivity.this, "");

		photoView=(ImageView)findViewById(R.id.photo_view);
		backButton = (Button)findViewById(R.id.common_back_iv);
		confirmButton = (Button)findViewById(R.id.common_confirm_button);

		backButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);

		fileName = this.getIntent().getStringExtra("fileName");
		// With the memory cache off, each opening reads the file from disk, so a photo saved again
		// under the same name shows its new content.
		ImageOptions imageOptions = new ImageOptions.Builder()
										.setUseMemCache(false)
										.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
										.build();
		// No separator is inserted, so either imageDir must end with one or fileName must start
		// with one.
		x.image().bind(photoView, StoragePaths.imageDir + fileName,imageOptions);

	}
}
