// Small working replacement for the banner library's rotate-down page transformer: pages swing about their bottom centre.
package com.flyco.banner.transform;

import android.support.v4.view.ViewPager;
import android.view.View;

public class RotateDownTransformer implements ViewPager.PageTransformer {
    private static final float MAX_ROTATION = 20f;

    @Override
    public void transformPage(View page, float position) {
        page.setPivotX(page.getWidth() / 2f);
        page.setPivotY(page.getHeight());
        page.setRotation(MAX_ROTATION * Math.max(-1f, Math.min(1f, position)));
    }
}
