/*
 * Process-wide watcher of the connection type that notifies listeners only when the type really
 * changes. The first addListener reads the current type and registers a connectivity receiver on
 * the application context. Each broadcast recomputes the type and calls every listener with the
 * three type constants followed by the old and new types. When the last listener is removed, the
 * receiver is unregistered, and the next addListener registers it again with a fresh reading.
 */
package com.braderex.yunapp.ui.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.braderex.yunapp.AppApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Watches the connection (none, wifi, mobile) and tells its listeners each change, with the three
 * kinds first so a listener can compare: onChange(WIFI, MOBILE, NONE, oldType, newType).
 */
public class NetworkChange {
    public static final int NET_NONE = 0;
    public static final int NET_WIFI = 1;
    public static final int NET_MOBILE = 2;

    public interface OnNetWorkChange {
        void onChange(int wifi, int mobile, int none, int oldType, int newType);
    }

    /**
     * The one shared instance; the add and remove methods are synchronized on it.
     */
    private static final NetworkChange INSTANCE = new NetworkChange();
    private final List<OnNetWorkChange> listeners = new ArrayList<>();
    private BroadcastReceiver receiver;
    /**
     * -1 until the receiver is first registered, and after that always one of the three NET_
     * constants.
     */
    private int currentType = -1;

    public static NetworkChange getInstance() {
        return INSTANCE;
    }

    private static int typeOf(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // No active network, or one that is not connected, counts as NET_NONE; any connected type
        // other than wifi counts as mobile.
        if (info == null || !info.isConnected()) {
            return NET_NONE;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NET_WIFI : NET_MOBILE;
    }

    public synchronized void addListener(OnNetWorkChange listener) {
        // Adding the same listener twice keeps one entry, so it is called once per change.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
        if (receiver == null) {
            final Context context = AppApplication.getInstance().getApplicationContext();
            currentType = typeOf(context);
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    int newType = typeOf(context);
                    int oldType = currentType;
                    // Broadcasts that leave the type unchanged, such as a repeat of the same
                    // state, are dropped.
                    if (newType == oldType) {
                        return;
                    }
                    currentType = newType;
                    // Iterates over a copy so a listener can add or remove listeners inside
                    // onChange without breaking the loop.
                    for (OnNetWorkChange l : new ArrayList<>(listeners)) {
                        l.onChange(NET_WIFI, NET_MOBILE, NET_NONE, oldType, newType);
                    }
                }
            };
            context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    public synchronized void removeListener(OnNetWorkChange listener) {
        listeners.remove(listener);
        // The receiver is unregistered only when the list becomes empty; removing an unknown
        // listener changes nothing else.
        if (listeners.isEmpty() && receiver != null) {
            AppApplication.getInstance().getApplicationContext().unregisterReceiver(receiver);
            receiver = null;
        }
    }
}
