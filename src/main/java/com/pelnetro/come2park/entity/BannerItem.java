/*
 * Plain holder with public fields for one banner's image URL and title.
 */
package com.pelnetro.come2park.entity;

/**
 * 功能作用：BannerItem实体
 */
public class BannerItem
{
    public String imgUrl;
    public String title;
}
