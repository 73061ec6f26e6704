/*
 * Receives item taps from the home banner; it keeps its HomeFragment but takes no action on a tap.
 */
package com.pelnetro.come2park.fragment;

final class BannerClickListener implements com.flyco.banner.widget.Banner.BaseBanner.OnItemClickL {
    final HomeFragment home;

    BannerClickListener(HomeFragment homeFragment) {
        this.home = homeFragment;
    }

    @Override
    public void onItemClick(int position) {

    }
}
