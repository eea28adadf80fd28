/*
 * Base activity for screens that capture a photo with the camera app into a file under the app's
 * external pictures directory. takePhoto creates an empty temporary .jpg and keeps it in two
 * protected fields: as a file Uri, and as the Uri handed to the camera. It then starts the camera
 * with a request code chosen from its argument. requestCameraPermission asks for the camera
 * permission with request code 1, showing an explanation dialog first after an earlier denial.
 */
package com.braderex.yunapp;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;

import com.braderex.common.util.ToastUtils;
import com.braderex.common.util.LogUtil2;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public abstract class BaseSelectPhotoActivity extends BaseActivity {
    /**
     * defaultRequestCode shares the number 1 with the permission request below; permission results
     * and activity results arrive through separate callbacks.
     */
    protected final int defaultRequestCode = 1;
    protected final int firstRequestCode = 3;
    protected final int secondRequestCode = 6;
    /**
     * Unlike the three codes above these two are not final, and takePhoto never uses them.
     */
    protected int thirdRequestCode = 2;
    protected int fourthRequestCode = 4;
    protected Uri fileUri;                                   // 通过Uri.fromFile()获得
    protected Uri photoUri;                                  // 传给相机的输出Uri
    protected static final String fileProviderAuthority = "com.braderex.yunapp.fileprovider";

    /**
     * 拍照；0 使用 firstRequestCode，1 使用 secondRequestCode，其它使用 defaultRequestCode。
     * */
    protected void takePhoto(int requestCode) {
        // If no activity can handle ACTION_IMAGE_CAPTURE, nothing happens and fileUri and photoUri
        // keep their earlier values.
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile =  createImageFile();
            // Reset to null when the file could not be created, so a Uri from an earlier capture
            // is not left behind.
            fileUri = photoFile == null ? null : Uri.fromFile(photoFile);
            LogUtil2.d("takePhoto: uriFromFile "+fileUri);
            // Continue only if the File was successfully created
            if (photoFile != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    photoUri = FileProvider.getUriForFile(this,
                            fileProviderAuthority, photoFile);
                }else{
                    photoUri = Uri.fromFile(photoFile);
                }
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                        photoUri);
                try {
                    // Example: takePhoto(0) starts with request code 3, takePhoto(1) with 6, and
                    // takePhoto(5) with 1.
                    if (requestCode==0){
                        startActivityForResult(takePictureIntent, firstRequestCode);
                    }else if (requestCode==1){
                        startActivityForResult(takePictureIntent, secondRequestCode);
                    }else {
                        startActivityForResult(takePictureIntent, defaultRequestCode);
                    }
                }catch (Exception exception){
                    // Any exception from starting the camera ends here as a toast asking to enable
                    // camera permission, while fileUri and photoUri stay set.
                    ToastUtils.showToast(getApplicationContext(),"请打开相机权限");
                }
            }
        }
    }

    /**
     * Returns null when the file cannot be created, which takePhoto checks before going on. The
     * prefix is the current time as yyyyMMdd_HHmmss plus an underscore, and createTempFile adds a
     * unique number before .jpg, so two calls in the same second still get separate files.
     */
    private File createImageFile() {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss",
                Locale.getDefault()).format(new Date()) + "_";
        File storageDir;
            // getExternalFilesDir can return null when external storage is unavailable;
            // createTempFile then uses the system temporary directory instead.
            storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = null;
        try {
            image = File.createTempFile(
                    timeStamp,  /* prefix */
                    ".jpg",         /* suffix */
                    storageDir      /* directory */
                    );
        } catch (IOException e) {
            e.printStackTrace();
        }
		return image;
    }

    /**
     * 请求相机权限: after an earlier denial an explanation comes first; cancelling it closes the
     * screen.
     */
    protected void requestCameraPermission() {
        // True only after the user has denied the permission before without choosing not to be
        // asked again, so the explanation dialog appears in that case and the direct request
        // otherwise.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getResources().getString(R.string.permission_dialog_title));
            builder.setMessage(getResources().getString(R.string.permission_camer_dialog_msg));
            builder.setPositiveButton(getResources().getString(R.string.dialog_sure), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ActivityCompat.requestPermissions(BaseSelectPhotoActivity.this, new String[]{Manifest.permission.CAMERA}, 1);
                }
            });
            builder.setNegativeButton(getResources().getString(R.string.dialog_cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    BaseSelectPhotoActivity.this.finish();
                }
            });
            // Back presses and outside touches are ignored, so one of the two buttons must be
            // chosen.
            builder.setCancelable(false);
            AlertDialog dialog = builder.show();
            // getButton returns the buttons only after show(), which is why the colours are set on
            // the dialog returned by show().
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK);
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.GRAY);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
        }
    }
}
