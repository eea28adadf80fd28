package com.netease.nis.captcha;

/** Stand-in for NetEase captcha's listener (com.netease.nis.captcha). */
public interface CaptchaListener {
    void onReady();

    void onValidate(String result, String validate, String message);

    void onError(String error);

    void onCancel();
}
