/*
 * Pairs an ImageView with integer X and Y offsets; the constructor fixes the view, while the
 * setters can move the offsets later.
 */
package com.pelnetro.come2park.entity;

import android.widget.ImageView;

import java.io.Serializable;

/**
 * 功能作用：停车位
 */
public class Marker implements Serializable
{
    /**
     * No setter exists for the view, so the same view stays with the marker for its whole life.
     */
    private ImageView image;
    private int offset_x;
    private int offset_y;

    public Marker(ImageView image, int offset_x, int offset_y)
    {
        this.image = image;
        this.offset_x = offset_x;
        this.offset_y = offset_y;
    }

    public ImageView getImage()
    {
        return image;
    }

    public int getOffset_x()
    {
        return offset_x;
    }

    public int getOffset_y()
    {
        return offset_y;
    }

    public void setOffset_x(int offset_x)
    {
        this.offset_x = offset_x;
    }

    public void setOffset_y(int offset_y)
    {
        this.offset_y = offset_y;
    }
}
