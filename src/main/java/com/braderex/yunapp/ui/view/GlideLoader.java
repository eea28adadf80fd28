/*
 * Loads the image picker's images with Glide: cropped grid cells with a grey placeholder, and
 * unscaled full previews.
 */
package com.braderex.yunapp.ui.view;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lcw.library.imagepicker.utils.ImageLoader;

/**
 * The image picker's loader: Glide draws the gallery's images.
 */
public class GlideLoader implements ImageLoader {

    @Override
    public void loadImage(ImageView imageView, String imagePath) {
        // Grid cells are center-cropped to fill their square, and the grey shows until the image
        // loads.
        Glide.with(imageView.getContext()).load(imagePath)
                .apply(new RequestOptions().centerCrop().placeholder(android.R.color.darker_gray))
                .into(imageView);
    }

    @Override
    public void loadPreImage(ImageView imageView, String imagePath) {
        Glide.with(imageView.getContext()).load(imagePath).into(imageView);
    }

    @Override
    public void clearMemoryCache() {
    }
}
