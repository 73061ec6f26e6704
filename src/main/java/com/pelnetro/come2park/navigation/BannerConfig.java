/*
 * Static banner and guide-screen settings: titles, remote and asset image addresses, a set of page
 * transformer classes, and builders for the banner items and guide images. getBanners pairs each
 * asset address with the title at the same index.
 */
package com.pelnetro.come2park.navigation;

import android.support.v4.view.ViewPager;

import com.pelnetro.come2park.R;
import com.pelnetro.come2park.entity.BannerItem;

import java.util.ArrayList;

/**
     * banner配置
     */
    public final class BannerConfig {
        /**
         * getBanners reads this array by asset index, so it needs at least as many entries as
         * assetBannerUrls; five entries cover the current two assets.
         */
        public static String[] bannerTitles = {"","","","",""};
        /**
         * getBanners does not read these remote addresses; it builds items only from
         * assetBannerUrls.
         */
        public static String[] bannerUrls = {
        	"http://www.company.example/images/pacs1.png",
        	 "http://www.company.example/images/02.png",
              "http://www.company.example/images/dzzw3.png",
              "http://www.company.example/images/yunhai2X.png", 
              "http://www.company.example/images/zffwdt.jpg"};

        public static String[] assetBannerUrls = {
                "assets://banner1.png",
                "assets://banner2.png",
        };

        /**
         * Page transformer classes from the flyco banner library, listed so a ViewPager can
         * animate banner page changes with one of them.
         */
        public static Class<? extends ViewPager.PageTransformer>[] bannerPageClasses = new Class[]{
                com.flyco.banner.transform.DepthTransformer.class,
                com.flyco.banner.transform.FadeSlideTransformer.class,
                com.flyco.banner.transform.FlowTransformer.class,
                com.flyco.banner.transform.RotateDownTransformer.class,
                com.flyco.banner.transform.RotateUpTransformer.class,
                com.flyco.banner.transform.ZoomOutSlideTransformer.class
        };

        /**
         * Builds one BannerItem per asset address, so the two assets give two items, each with an
         * empty title.
         */
        public static ArrayList<BannerItem> getBanners(){
            ArrayList<BannerItem> bannerItems = new ArrayList<>();
            for(int i = 0; i < assetBannerUrls.length; i++){
                BannerItem item = new BannerItem();
                item.imgUrl = assetBannerUrls[i];
                item.title = bannerTitles[i];
                bannerItems.add(item);
            }
            return bannerItems;
        }
        /**
         * Returns the three welcome images in display order.
         */
        public static ArrayList<Integer> getGuideImageIds(){
            ArrayList<Integer> items = new ArrayList<>();
            items.add(R.mipmap.welcome1);
            items.add(R.mipmap.welcome2);
            items.add(R.mipmap.welcome3);
            return items;
        }
    }
