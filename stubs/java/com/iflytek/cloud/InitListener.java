package com.iflytek.cloud;

/** Stand-in for iFlytek speech's init listener (com.iflytek.cloud). */
public interface InitListener {
    void onInit(int code);
}
