package com.netease.nis.captcha;

import android.app.AlertDialog;
import android.content.DialogInterface;

import java.util.UUID;

/**
 * Stand-in for NetEase captcha (com.netease.nis.captcha). There is no captcha service here:
 * validate() shows a dialog with one button; pressing it passes the check with a fresh token made
 * from the captcha id, and closing it cancels. The app's own server decides whether the token holds.
 */
public class Captcha {

    private static final Captcha INSTANCE = new Captcha();
    private CaptchaConfiguration configuration;

    public static Captcha getInstance() {
        return INSTANCE;
    }

    public Captcha init(CaptchaConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    public void validate() {
        final CaptchaConfiguration c = configuration;
        if (c == null || c.listener == null) {
            return;
        }
        boolean zh = c.languageType == CaptchaConfiguration.LangType.LANG_ZH_CN;
        new AlertDialog.Builder(c.context)
                .setTitle(zh ? "安全验证" : "Verification")
                .setPositiveButton(zh ? "点击完成验证" : "Verify", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        c.listener.onValidate("true", c.captchaId + ":" + UUID.randomUUID(), "validate success");
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        c.listener.onCancel();
                    }
                })
                .show();
        c.listener.onReady();
    }
}
