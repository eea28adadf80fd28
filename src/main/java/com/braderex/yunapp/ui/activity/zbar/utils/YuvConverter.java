/*
 * Converts a bitmap's ARGB pixels to NV21 in a single pass. Each pixel writes one luma byte, and
 * the top-left pixel of each 2x2 block also appends a V then U pair after the luma plane. The sums
 * use integer BT.601 coefficients, adding 128 before the shift by 8 to round.
 */
package com.braderex.yunapp.ui.activity.zbar.utils;

import android.graphics.Bitmap;

/**
 * Turns a bitmap into an NV21 frame (full luminance plane, then interleaved V/U at quarter
 * resolution), the layout the decoder reads like a camera frame.
 */
public class YuvConverter {

    public static byte[] getYuvBytes(int width, int height, Bitmap bitmap) {
        int[] argb = new int[width * height];
        bitmap.getPixels(argb, 0, width, 0, 0, width, height);
        // Chroma size uses halves rounded up, so odd sizes still get a pair for the last column
        // and row; e.g. 5x3 gives 15 + 2*3*2 = 27 bytes.
        byte[] yuv = new byte[width * height + 2 * ((width + 1) / 2) * ((height + 1) / 2)];
        int uvIndex = width * height;
        for (int j = 0; j < height; j++) {
            for (int i = 0; i < width; i++) {
                int color = argb[j * width + i];
                int r = (color >> 16) & 0xff;
                int g = (color >> 8) & 0xff;
                int b = color & 0xff;
                // Example: white (255,255,255) gives (56100 + 128) >> 8 = 219, plus 16 = 235.
                int y = ((66 * r + 129 * g + 25 * b + 128) >> 8) + 16;
                yuv[j * width + i] = (byte) Math.max(0, Math.min(255, y));
                // Rows 0, 2, ... and columns 0, 2, ... each emit one pair; for 5x3 that is 2 rows
                // times 3 columns, the 6 pairs counted above.
                if (j % 2 == 0 && i % 2 == 0 && uvIndex + 1 < yuv.length) {
                    int u = ((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128;
                    int v = ((112 * r - 94 * g - 18 * b + 128) >> 8) + 128;
                    yuv[uvIndex++] = (byte) Math.max(0, Math.min(255, v));
                    yuv[uvIndex++] = (byte) Math.max(0, Math.min(255, u));
                }
            }
        }
        return yuv;
    }
}
