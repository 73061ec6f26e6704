// Small working replacement for the banner library's fade-slide page transformer: pages slide and fade with their distance.
package com.flyco.banner.transform;

import android.support.v4.view.ViewPager;
import android.view.View;

public class FadeSlideTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        page.setTranslationX(0f);
        page.setAlpha(Math.max(0f, 1 - Math.abs(position)));
    }
}
