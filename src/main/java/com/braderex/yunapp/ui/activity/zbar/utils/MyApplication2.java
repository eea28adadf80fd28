package com.braderex.yunapp.ui.activity.zbar.utils;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.widget.Toast;

import com.braderex.yunapp.AppApplication;

import java.lang.ref.WeakReference;

/**
 * Asks for a runtime permission on behalf of the scanner from the activity on screen, which it
 * follows through the application's activity callbacks.
 */
public class MyApplication2 implements Application.ActivityLifecycleCallbacks {

    public interface PermissionListener {
        void onPermissionHeld(int requestCode);
    }

    private static MyApplication2 instance;
    private WeakReference<Activity> resumedActivity = new WeakReference<>(null);

    /**
     * The permission is there, so the picture itself could not be read: the user is told so.
     */
    private final PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onPermissionHeld(int requestCode) {
            Activity activity = resumedActivity.get();
            if (activity != null) {
                Toast.makeText(activity, "无法读取该图片，请确认已允许读取存储权限", Toast.LENGTH_SHORT).show();
            }
        }
    };

    public static synchronized MyApplication2 getInstance() {
        if (instance == null) {
            instance = new MyApplication2();
            if (AppApplication.getInstance() != null) {
                AppApplication.getInstance().registerActivityLifecycleCallbacks(instance);
            }
        }
        return instance;
    }

    public PermissionListener getPermissionListener() {
        return permissionListener;
    }

    /**
     * Asks from the activity on screen, whose onRequestPermissionsResult gets the answer; a
     * permission already held goes to the listener instead.
     */
    public void requestPermission(String permission, int requestCode, PermissionListener listener) {
        Activity activity = resumedActivity.get();
        if (activity == null) {
            return;
        }
        if (ActivityCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            listener.onPermissionHeld(requestCode);
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumedActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (resumedActivity.get() == activity) {
            resumedActivity = new WeakReference<>(null);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
