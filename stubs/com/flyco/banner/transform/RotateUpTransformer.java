// Plain stand-in for the banner library's RotateUpTransformer: the app only lists its class, so transformPage does nothing.
package com.flyco.banner.transform;

import android.support.v4.view.ViewPager;
import android.view.View;

public class RotateUpTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
    }
}
