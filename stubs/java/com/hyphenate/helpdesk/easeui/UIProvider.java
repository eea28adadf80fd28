package com.hyphenate.helpdesk.easeui;

import android.content.Context;

/** Stand-in for Easemob helpdesk's UI set-up (com.hyphenate): keeps the context only. */
public class UIProvider {
    private static final UIProvider INSTANCE = new UIProvider();
    private Context context;

    public static UIProvider getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }
}
