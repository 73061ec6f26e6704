/*
 * Opens a zoomable view of the image whose URL comes from the "url" intent extra, loading it
 * through xUtils with a loading drawable and an error drawable, and hands the result to
 * BigImageLoadCallback together with this activity.
 */
package com.pelnetro.come2park.activity;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.pelnetro.come2park.R;
import com.pelnetro.come2park.navigation.AppUtils;
import com.pelnetro.come2park.widget.ZoomImageView;

import org.xutils.image.ImageOptions;
import org.xutils.x;

/**
 * 放大显示图片界面
 */
public class BigImageActivity extends BaseActivity
{
    /**
     * 图片控件，自带缩放功能
     */
    ZoomImageView imageView;
    
    /**
     * 图片的URL
     */
    private String imageUrl = "";
    
    /**
     * 位图
     */
    Bitmap bitmap;

    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_big_image);
        AppUtils.setupToolbar(this, "");
        imageView = (ZoomImageView)findViewById(R.id.big_image);
        // getStringExtra returns null when the extra is missing, so the field's initial value is
        // replaced in that case too.
        imageUrl = getIntent().getStringExtra("url");
        // The loading drawable shows while the image downloads and the failure drawable replaces
        // it if loading fails.
        ImageOptions options = new ImageOptions.Builder()
                .setLoadingDrawableId(R.drawable.img_loading).setFailureDrawableId(R.drawable.img_error).build();
        x.image().loadDrawable(imageUrl, options, new BigImageLoadCallback(this));
    }
}
