/*
 * Reads a whole asset into memory in 4 KB chunks and decodes it as UTF-8 once at the end, so
 * multi-byte characters split across chunks still decode correctly.
 */
package com.braderex.common.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a text file of the app's assets (UTF-8); "" when it is missing.
 */
public class AssetUtils {

    public static String readAsset(Context context, String name) {
        InputStream in = null;
        try {
            in = context.getAssets().open(name);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // read returns -1 at the end and, with a non-empty buffer, never 0, so > 0 ends the
            // loop only at the end.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            return "";
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                    // nothing left to read
                }
            }
        }
    }
}
