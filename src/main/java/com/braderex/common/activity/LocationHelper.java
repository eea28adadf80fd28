/*
 * Wraps one AMap location client built with high-accuracy, single-shot, address-returning options;
 * callers set a listener, then start, and later stop and destroy it. The several method names for
 * each action all forward to the same client call, so any of them may be used.
 */
package com.braderex.common.activity;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * One-shot city location with AMap: the listener hears the result after start.
 */
public class LocationHelper {
    private final AMapLocationClient client;

    public LocationHelper(Context context) {
        // The application context is used so the client does not keep a reference to the screen
        // that created it.
        client = new AMapLocationClient(context.getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // With once-location on, the client reports a single fix after startLocation rather than
        // repeated updates.
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        client.setLocationOption(option);
    }

    public void setLocationListener(AMapLocationListener listener) {
        client.setLocationListener(listener);
    }

    public void registerListener(AMapLocationListener listener) {
        setLocationListener(listener);
    }

    public void addListener(AMapLocationListener listener) {
        setLocationListener(listener);
    }

    public void removeLocationListener(AMapLocationListener listener) {
        client.unRegisterLocationListener(listener);
    }

    public void removeListener(AMapLocationListener listener) {
        removeLocationListener(listener);
    }

    public void unregisterListener(AMapLocationListener listener) {
        removeLocationListener(listener);
    }

    public void startLocation() {
        client.startLocation();
    }

    public void start() {
        startLocation();
    }

    public void stopLocation() {
        client.stopLocation();
    }

    public void stop() {
        stopLocation();
    }

    public void destroy() {
        client.onDestroy();
    }
}
