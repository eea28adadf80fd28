/*
 * Lists six banner drawable resource ids in a fixed order, in a public static mutable array.
 */
package com.braderex.yunapp;

public class ImageResIds {


    public static int[] IMAGE_RES_IDS = {
            R.drawable.banner2,
            R.drawable.banner3,
            R.drawable.banner4,
            R.drawable.banner5,
            R.drawable.banner6,
            R.drawable.banner7,
    };
}
