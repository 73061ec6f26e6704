/*
 * Empty class with no fields or methods, so its instances carry no data.
 */
package com.pelnetro.come2park.entity;

public class ValideCode
{
}
