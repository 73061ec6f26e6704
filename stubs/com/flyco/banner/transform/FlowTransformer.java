// Small working replacement for the banner library's flow page transformer: pages turn about their inner edge.
package com.flyco.banner.transform;

import android.support.v4.view.ViewPager;
import android.view.View;

public class FlowTransformer implements ViewPager.PageTransformer {
    private static final float MAX_ROTATION = 30f;

    @Override
    public void transformPage(View page, float position) {
        page.setPivotX(position < 0 ? page.getWidth() : 0f);
        page.setPivotY(page.getHeight() / 2f);
        page.setRotationY(-MAX_ROTATION * Math.max(-1f, Math.min(1f, position)));
    }
}
