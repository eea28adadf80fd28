package com.braderex.common.util;

import android.content.Intent;
import android.support.v4.content.FileProvider;

import com.braderex.yunapp.AppApplication;

import java.io.File;

/**
 * Intents that open a Word or Excel file in an app of the device, through the app's FileProvider
 * (the file must lie under a path of res/xml/file_paths.xml) with read permission granted.
 */
public class FileOpenUtils {

    private static Intent viewIntent(File file, String type) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(FileProvider.getUriForFile(AppApplication.getInstance(), "com.braderex.yunapp.fileprovider", file), type);
        return intent;
    }

    public static Intent getWordFileIntent(File file) {
        return viewIntent(file, "application/msword");
    }

    public static Intent getExcelFileIntent(File file) {
        return viewIntent(file, "application/vnd.ms-excel");
    }
}
