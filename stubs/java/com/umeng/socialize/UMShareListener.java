package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

/** Stand-in for Umeng share's share listener (com.umeng.socialize). */
public interface UMShareListener {
    void onStart(SHARE_MEDIA share_media);

    void onResult(SHARE_MEDIA share_media);

    void onError(SHARE_MEDIA share_media, Throwable throwable);

    void onCancel(SHARE_MEDIA share_media);
}
