package com.braderex.common.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * The app's cache size and clearing, and deletion of folders.
 */
public class FileUtils {

    /** Size of a file or of all files under a folder, in bytes. */
    public static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /** The size as text: 0K, 12.5KB, 3.2MB, 1.1GB. */
    public static String getCacheSize(File file) {
        double size = getFolderSize(file);
        DecimalFormat df = new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.ROOT));
        double kb = size / 1024;
        if (kb < 1) {
            return "0K";
        }
        double mb = kb / 1024;
        if (mb < 1) {
            return df.format(kb) + "KB";
        }
        double gb = mb / 1024;
        if (gb < 1) {
            return df.format(mb) + "MB";
        }
        return df.format(gb) + "GB";
    }

    /** Empties the internal cache and, where mounted, the external one. */
    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    private static boolean deleteDir(File dir) {
        if (dir == null) {
            return false;
        }
        if (dir.isDirectory()) {
            String[] children = dir.list();
            if (children != null) {
                for (String child : children) {
                    if (!deleteDir(new File(dir, child))) {
                        return false;
                    }
                }
            }
        }
        return dir.delete();
    }

    /** Deletes what is under the path, and the path itself when deleteThisPath is set. */
    public static void deleteFolderFile(String filePath, boolean deleteThisPath) {
        if (StringUtils.isEmpty(filePath)) {
            return;
        }
        File file = new File(filePath);
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteFolderFile(child.getAbsolutePath(), true);
                }
            }
        }
        if (deleteThisPath || !file.isDirectory()) {
            file.delete();
        }
    }

    public static void deleteFile(String filePath, boolean deleteThisPath) {
        deleteFolderFile(filePath, deleteThisPath);
    }

    public static void clearDirectory(String filePath, boolean deleteThisPath) {
        deleteFolderFile(filePath, deleteThisPath);
    }

    /** Makes the folder ready to write into: emptied first when clean is set, then created. */
    public static void prepareDirectory(String filePath, boolean clean) {
        if (clean) {
            deleteFolderFile(filePath, false);
        }
        new File(filePath).mkdirs();
    }
}
