// Small working replacement for the banner library's rotate-up page transformer: pages swing about their top centre.
package com.flyco.banner.transform;

import android.support.v4.view.ViewPager;
import android.view.View;

public class RotateUpTransformer implements ViewPager.PageTransformer {
    private static final float MAX_ROTATION = 20f;

    @Override
    public void transformPage(View page, float position) {
        page.setPivotX(page.getWidth() / 2f);
        page.setPivotY(0f);
        page.setRotation(-MAX_ROTATION * Math.max(-1f, Math.min(1f, position)));
    }
}
