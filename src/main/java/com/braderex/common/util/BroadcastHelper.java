/*
 * A single shared helper whose calls go to the LocalBroadcastManager of the context given;
 * broadcasts stay inside the app's process and never reach other apps. Each action has two names
 * that do the same thing.
 */
package com.braderex.common.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

/**
 * Register, unregister and send of broadcasts inside the app (LocalBroadcastManager).
 */
public class BroadcastHelper {
    private static final BroadcastHelper INSTANCE = new BroadcastHelper();

    public static BroadcastHelper getInstance() {
        return INSTANCE;
    }

    public void register(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // A receiver must be unregistered with the same object, or the manager keeps a reference
        // to it.
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
    }

    public void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        register(context, receiver, filter);
    }

    public void unregister(Context context, BroadcastReceiver receiver) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
    }

    public void unregisterReceiver(Context context, BroadcastReceiver receiver) {
        unregister(context, receiver);
    }

    public void send(Context context, Intent intent) {
        // sendBroadcast queues delivery to receivers on the main thread rather than calling them
        // before it returns.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public void sendBroadcast(Context context, Intent intent) {
        send(context, intent);
    }
}
