package cn.jpush.android.api;

import java.util.Set;

/** Stand-in for JPush Android's alias/tag callback (cn.jpush.android). */
public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
