package com.pelnetro.come2park.fragment;

final class BannerClickListener implements com.b.a.c.a.a.g {
    final HomeFragment home;

    BannerClickListener(HomeFragment homeFragment) {
        this.home = homeFragment;
    }

    @Override
    public void onItemClick(int position) {

    }
}
