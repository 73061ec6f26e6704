/*
 * Pages through ImageViews built in advance. The page object is the view itself: instantiateItem
 * adds it to the container and destroyItem removes it.
 */
package com.pelnetro.come2park.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * 引导页的图片适配器
 */
final class GuidePagerAdapter extends PagerAdapter {
    final List<ImageView> pages;

    GuidePagerAdapter(List<ImageView> pages) {
        // The list is kept by reference, so getCount follows the caller's list.
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Comparing by identity works because instantiateItem returns the very view it added.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(pages.get(position));
        return pages.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
