package com.netease.nis.captcha;

import android.content.Context;

/** Stand-in for NetEase captcha's settings (com.netease.nis.captcha): the ones the app sets. */
public class CaptchaConfiguration {

    public enum LangType {
        LANG_ZH_CN, LANG_EN
    }

    final Context context;
    final String captchaId;
    final CaptchaListener listener;
    final LangType languageType;

    private CaptchaConfiguration(Builder builder, Context context) {
        this.context = context;
        this.captchaId = builder.captchaId;
        this.listener = builder.listener;
        this.languageType = builder.languageType;
    }

    public static class Builder {
        private String captchaId;
        private CaptchaListener listener;
        private LangType languageType = LangType.LANG_ZH_CN;
        private String url;
        private boolean debug;
        private float dimAmount;

        public Builder captchaId(String captchaId) {
            this.captchaId = captchaId;
            return this;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder listener(CaptchaListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder languageType(LangType languageType) {
            this.languageType = languageType;
            return this;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        /**
         * Ignores its arguments, whereas NetEase's builder uses them to place the captcha and set
         * the slider images. The url, debug and dim amount are also stored here without being
         * read.
         */
        public Builder position(int left, int top, int width, int height) {
            return this;
        }

        public Builder controlBarImageUrl(String start, String success, String fail) {
            return this;
        }

        public Builder backgroundDimAmount(float dimAmount) {
            this.dimAmount = dimAmount;
            return this;
        }

        public CaptchaConfiguration build(Context context) {
            return new CaptchaConfiguration(this, context);
        }
    }
}
