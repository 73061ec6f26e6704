/*
 * Read-only holder of one comment string, with no setter or constructor.
 */
package com.pelnetro.come2park.entity;

public class AboutUs
{
    private String comment;

    public String getComment()
    {
        return comment;
    }
}
