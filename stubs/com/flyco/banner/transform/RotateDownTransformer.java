// Plain stand-in for the banner library's RotateDownTransformer: the app only lists its class, so transformPage does nothing.
package com.flyco.banner.transform;

import android.support.v4.view.ViewPager;
import android.view.View;

public class RotateDownTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
    }
}
