/*
 * Static helpers that start image activities for a result (an in-app photo picker, the system
 * camera, a crop screen) and load images from a URL or a Base64 string. The launchers use the
 * request codes and extra keys declared here, so the caller's onActivityResult must match the same
 * code and keys. The loaders catch their failures and return null, so callers must check the
 * result for null.
 */
package com.braderex.yunapp.ui.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.Base64;
import android.util.Log;

import com.braderex.yunapp.ui.photo.PhotoActivity;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

/**
 * 图片工具类.
 */
public class ImageUtils{

    /**
     * Default request codes that openCamera and openPhotoPicker use when the caller passes 0 as
     * the code.
     */
    public final static int REQUEST_CODE_CAMERA = 1001;
    public final static int REQUEST_CODE_PHOTO = 1002;

    /**
     * Extra keys under which openPhotoPicker passes the already chosen paths and the selection
     * limit to PhotoActivity.
     */
    public final static String EXTRA_PATH_LIST = "pathList";
    public final static String EXTRA_MAX_NUMBER = "intent_max_number";

    /**
     * Must match a FileProvider registered under this authority, or getUriForFile throws on
     * Android 7.0 and later.
     */
    public static final String FILE_PROVIDER_AUTHORITY = "com.braderex.yunapp.fileprovider";

    /**
     * 打开照片选择页面
     */
    public static void openPhotoPicker(Activity activity, ArrayList<String> oldPathList, int maxNumber, int resultCode) {
        // 0 means use the default, so a caller cannot request code 0 itself.
        if(resultCode==0){
            resultCode = REQUEST_CODE_PHOTO;
        }
        // A null list becomes an empty one, so the extra is always present.
        if (oldPathList == null) {
            oldPathList = new ArrayList<String>();
        }
        Intent intent = new Intent();
        intent.setClass(activity, PhotoActivity.class);
        intent.putExtra(EXTRA_PATH_LIST, oldPathList);
        intent.putExtra(EXTRA_MAX_NUMBER, maxNumber);
        activity.startActivityForResult(intent, resultCode);
    }

    /**
     * 打开系统Camera拍照
     */
    public static void openCamera(Activity activity, File outputFile, int resultCode) {
        if(resultCode==0){
            resultCode = REQUEST_CODE_CAMERA;
        }
        Intent intent = new Intent();
        // The camera app writes into outputFile, so its directory has to exist before the intent
        // is sent.
        if(!outputFile.getParentFile().exists()){
            outputFile.getParentFile().mkdirs();
        }
        Uri uri = null;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            uri = FileProvider.getUriForFile(activity, FILE_PROVIDER_AUTHORITY,outputFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }else{
            uri = Uri.fromFile(outputFile);
        }

        intent.setAction("android.media.action.IMAGE_CAPTURE");
        // EXTRA_OUTPUT makes the camera store the full image at this Uri rather than return only a
        // thumbnail.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        activity.startActivityForResult(intent, resultCode);
    }

    /**
     * 图片尺寸裁剪(可保证图片比例)
     */
    public static void cropImage(Activity activity, Uri uri,           int resultCode, int aspectX, int aspectY, int width, int height) {
        // Unlike the other launchers, resultCode is used exactly as given, with no default for 0.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        if(aspectX!=0&&aspectY!=0){
            intent.putExtra("aspectX", aspectX);
            intent.putExtra("aspectY", aspectY);
        }

        // outputX,outputY 是剪裁图片的宽高
        intent.putExtra("outputX", width);
        intent.putExtra("outputY", height);
        // The cropped result comes back as a bitmap in the result Intent's extras rather than as a
        // file.
        intent.putExtra("return-data", true);
        activity.startActivityForResult(intent, resultCode);
    }

    /**
     * 根据 URL 获取网络图片数据成Drawable
     */
    public static Drawable loadDrawableFromUrl(String url) {
        Drawable d = null;
        InputStream in = null;
        // Blocking network read, so it must run off the main thread, where Android throws
        // NetworkOnMainThreadException.
        try {
            in = new URL(url).openStream();
            // createFromStream returns null for bytes it cannot decode, so that case also ends
            // with a null result.
            d = Drawable.createFromStream(in, null);
        } catch (IOException e) {
            Log.d("imageloader", e.getMessage());
        } finally {
            if (in != null) {
                // Closing in finally releases the stream whether decoding succeeded or threw.
                try { in.close(); } catch (IOException ignored) {}
            }
        }
        if (d == null) {
            Log.d("imageloader", "null drawable");
        } else {
            Log.d("imageloader", "not null drawable");
        }
        return d;
    }

    /**
     * Base64转为Bitmap
     */
    public static Bitmap decodeBase64Bitmap(String base64String){
        Bitmap bitmap = null;
        try {
            // Malformed Base64 or null input throws and is swallowed, giving null; decodeByteArray
            // also returns null for bytes that are not an image.
            byte[] bitmapArray = Base64.decode(base64String, Base64.DEFAULT);
            bitmap =BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        } catch (Exception ex){}
        return bitmap;
    }

    /**
     * 根据 URL 获取网络图片HttpURLConnection
     */
    public static Bitmap loadBitmapFromUrl(String url) {
        Bitmap bm = null;
        InputStream is = null;
        try {
            URL mURL = new URL(url);
            URLConnection conn = mURL.openConnection();
            // The length comes from the Content-Length header and is -1 when that header is
            // absent. The cast needs an http or https URL; any other scheme ends in the catch
            // below.
            int fileSize = ((HttpURLConnection) conn).getContentLength();
            conn.connect();
            is = conn.getInputStream();
            // 长度未知(-1)时使用默认缓冲区大小
            BufferedInputStream bis = fileSize > 0 ? new BufferedInputStream(is,fileSize) : new BufferedInputStream(is);
            bm = BitmapFactory.decodeStream(bis);
            bis.close();
            is.close();
        } catch (Exception e) {
            // Every failure, including network and cast errors, ends here and leaves bm null.
            e.printStackTrace();
        } finally {
            // Covers the path where decoding throws before the explicit close calls.
            if (is != null) {
                try { is.close(); } catch (IOException ignored) {}
            }
        }
        return bm;
    }
}
