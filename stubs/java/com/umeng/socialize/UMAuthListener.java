package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/** Stand-in for Umeng share's sign-in listener (com.umeng.socialize). */
public interface UMAuthListener {
    void onStart(SHARE_MEDIA share_media);

    void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> data);

    void onError(SHARE_MEDIA share_media, int action, Throwable throwable);

    void onCancel(SHARE_MEDIA share_media, int action);
}
