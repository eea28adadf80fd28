package com.braderex.yunapp.ui.storage;

import android.os.Environment;

/**
 * @Descripton 本地存储路径
 */
public class StoragePaths {
    //-----------------------------公共名称-----------------------------//
    //根目录(不随用户改变而改变)
    public static final String ROOT_DIR = Environment.getExternalStorageDirectory() + "/com.braderex.yunapp";
    //缓存
    public static final String CACHE_DIR = ROOT_DIR + "/cache";
    //照片
    public static final String PHOTO_DIR = ROOT_DIR + "/photo";
    //图片
    public static final String PICTURE_DIR = ROOT_DIR + "/picture";

    //图片缓存
    public static final String CHAT_DIR = PHOTO_DIR + "/chat";//聊天
    /**
     * All paths are fixed once when the class loads, for example UPLOAD_DIR is ROOT_DIR followed
     * by "/photo/upload".
     */
    public static final String UPLOAD_DIR = PHOTO_DIR + "/upload";//上传
    //相机照片, relative to the external storage directory
    public static final String IMAGE_PATH = "/com.braderex.yunapp/photo/";

    //其他缓存
    public static final String HEAD_DIR = PICTURE_DIR + "/head";//头像
    public static final String DOWN_DIR = PICTURE_DIR + "/down";//下载
}
