/*
 * Builds banner pages one at a time from the BannerItem list held by BaseBanner. Each page is a
 * frame with an image that fills it and is loaded asynchronously from the item's URL through
 * xUtils. An optional title strip is laid over the bottom of the image.
 */
package com.pelnetro.come2park.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.banner.widget.Banner.BaseBanner;
import com.pelnetro.come2park.entity.BannerItem;

import org.xutils.x;

/**
 * 图片轮播：每页一张图片，底部显示标题
 */
public class SimpleImageBanner extends BaseBanner<BannerItem, SimpleImageBanner> {

	public SimpleImageBanner(Context context) {
		super(context);
	}

	public SimpleImageBanner(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public View onCreateItemView(int position) {
		// position indexes mDatas directly, so it must lie within the data list that BaseBanner
		// supplies.
		BannerItem item = mDatas.get(position);
		FrameLayout page = new FrameLayout(mContext);

		ImageView imageView = new ImageView(mContext);
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		page.addView(imageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT));
		// The image is requested asynchronously, so the page is returned before the picture
		// arrives; CENTER_CROP then fills the frame without distortion and crops the overflow.
		x.image().bind(imageView, item.imgUrl);

		// Pages whose item has no title get no strip, so they show only the image.
		if (!TextUtils.isEmpty(item.title)) {
			TextView titleView = new TextView(mContext);
			titleView.setText(item.title);
			titleView.setTextColor(Color.WHITE);
			// The alpha byte 0x66 (102 of 255) makes the black background partly see-through, so
			// the image stays visible behind the white text.
			titleView.setBackgroundColor(0x66000000);
			titleView.setSingleLine(true);
			// Six dp are converted to pixels for the current density, so at density 2 the padding
			// is 12 px on each side.
			int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6,
					getResources().getDisplayMetrics());
			titleView.setPadding(padding, padding, padding, padding);
			// Because the strip is added after the image it is drawn above it, and Gravity.BOTTOM
			// with WRAP_CONTENT height pins it to the bottom edge.
			page.addView(titleView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
					FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
		}
		return page;
	}
}
