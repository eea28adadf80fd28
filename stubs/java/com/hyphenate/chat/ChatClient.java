package com.hyphenate.chat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hyphenate.helpdesk.callback.Callback;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Easemob helpdesk's client (com.hyphenate). There is no chat server here: accounts
 * registered in this run are kept in memory, login checks against them, and every callback comes
 * on the main thread.
 */
public class ChatClient {

    /** the user name is taken */
    public static final int USER_ALREADY_EXIST = 203;
    /** wrong user name or password */
    public static final int INVALID_PASSWORD = 202;

    public static class Options {
        private String appkey;
        private String tenantId;

        public Options setAppkey(String appkey) {
            this.appkey = appkey;
            return this;
        }

        public Options setTenantId(String tenantId) {
            this.tenantId = tenantId;
            return this;
        }
    }

    private static final ChatClient INSTANCE = new ChatClient();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, String> accounts = new HashMap<>();
    private final ChatManager chatManager = new ChatManager();
    private String currentUser;

    public static ChatClient getInstance() {
        return INSTANCE;
    }

    public boolean init(Context context, Options options) {
        return options != null;
    }

    public ChatManager chatManager() {
        return chatManager;
    }

    public synchronized boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public synchronized void register(String user, String password, Callback callback) {
        if (accounts.containsKey(user)) {
            answer(callback, USER_ALREADY_EXIST, "user already exist");
        } else {
            accounts.put(user, password);
            answer(callback, 0, null);
        }
    }

    public synchronized void login(String user, String password, Callback callback) {
        if (password != null && password.equals(accounts.get(user))) {
            currentUser = user;
            answer(callback, 0, null);
        } else {
            answer(callback, INVALID_PASSWORD, "invalid user or password");
        }
    }

    public synchronized void logout(boolean unbindToken, Callback callback) {
        currentUser = null;
        answer(callback, 0, null);
    }

    /**
     * Each callback is posted to the main looper here, unlike the Easemob SDK, which calls back on
     * a worker thread, so a callback that touches views works here but not with the real client.
     */
    private void answer(final Callback callback, final int code, final String error) {
        if (callback == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (code == 0) {
                    callback.onSuccess();
                } else {
                    callback.onError(code, error);
                }
            }
        });
    }
}
