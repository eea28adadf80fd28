package com.lcw.library.imagepicker.utils;

import android.widget.ImageView;

import java.io.Serializable;

/** Stand-in for ImagePicker's image loader (com.lcw.library.imagepicker): the app shows each picked-from image. */
public interface ImageLoader extends Serializable {
    void loadImage(ImageView imageView, String imagePath);

    void loadPreImage(ImageView imageView, String imagePath);

    void clearMemoryCache();
}
