/*
 * Decodes a picture file in two passes. The first reads only its bounds, and the second decodes
 * the pixels, halving the size until both sides fit within MAX_SIDE.
 */
package com.braderex.yunapp.ui.activity.zbar.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Loads a picked picture for decoding, scaled down so it fits in memory.
 */
public class BitmapUtils {

    private static final int MAX_SIDE = 1024;

    /**
     * Null when the file cannot be read.
     */
    public static Bitmap loadBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(path, options);
        // A file that cannot be opened or decoded leaves the sizes non-positive.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sampleSize = 1;
        // Example: 4000x3000 gives 2000x1500 at 2 and 1000x750 at 4, so sampleSize is 4.
        while (options.outWidth / sampleSize > MAX_SIDE || options.outHeight / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        // The second pass can still return null if the file fails now.
        return decode(path, options);
    }

    private static Bitmap decode(String path, BitmapFactory.Options options) {
        // The stream is closed on every path, and a read error gives null instead of an exception.
        try (InputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height, boolean filter) {
        return Bitmap.createScaledBitmap(bitmap, width, height, filter);
    }
}
