/*
 * Saves a bitmap as a JPEG under a fixed name in a folder on external storage, which getImageDir
 * creates if needed. On a write error saveBitmap returns null.
 */
package com.braderex.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The picture to upload: saved as uploadImage.jpg in the app's image folder on the storage.
 */
public class ImageUtils {

    public static File getImageDir() {
        // The result of mkdirs is not checked. If the folder cannot be created, opening the stream
        // below throws and saveBitmap returns null.
        File dir = new File(Environment.getExternalStorageDirectory() + "/zsy/Image");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static File saveBitmap(Context context, Bitmap bitmap) {
        // The file name is fixed, so each save replaces the file from the one before.
        File file = new File(getImageDir(), "uploadImage.jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // JPEG quality is 90 out of 100.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
        } catch (IOException e) {
            Log.e("ImageUtils", "save failed", e);
            return null;
        } finally {
            // The stream is closed on both the success and the error path, and an error while
            // closing is ignored.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                    // already written or failed above
                }
            }
        }
        return file;
    }
}
