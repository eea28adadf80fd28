/*
 * Opens the customer-service chat about one product. start only forwards to startChat, which
 * ignores a null activity and sends a user whose login status is -1 to LoginActivity instead of
 * the chat. Otherwise it builds a ChatActivity intent through the helpdesk IntentBuilder, using
 * ChatVisitorInfo, the service number and the title. It then adds the product's image, name, price
 * and product name under the EXTRA_ keys and starts the activity.
 */
package com.braderex.yunapp.chatkefu;

import android.app.Activity;
import android.content.Intent;

import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.login.activity.LoginActivity;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;

/**
 * 联系在线客服：登录后打开客服会话，并把咨询的商品（图片、名称、价格）带给客服
 */
public class ChatKefuLauncher {

    /** 客服关联的IM服务号 */
    public static final String KEFU_IM_NUMBER = "YOUR_EASEMOB_IM_NUMBER";
    public static final String TITLE_NAME = "在线客服";

    /**
     * Any screen that reads the product fields from the intent has to use these same key strings.
     */
    public static final String EXTRA_APP_IMAG = "appImag";
    public static final String EXTRA_CD_NAME = "cdName";
    public static final String EXTRA_PRICE = "price";
    public static final String EXTRA_PRODUCT_NAME = "productName";

    public static void start(Activity activity, String appImag, String cdName, String price, String productName) {
        startChat(activity, appImag, cdName, price, productName);
    }

    public static void startChat(Activity activity, String appImag, String cdName, String price, String productName) {
        if (activity == null) {
            return;
        }
        // 未登录先去登录
        if (UserUtils.getLoginStatus(activity) == -1) {
            activity.startActivity(new Intent(activity, LoginActivity.class));
            return;
        }
        // The visitor info is rebuilt on every call, so it carries the user's details as they
        // stand at that moment.
        Intent intent = new IntentBuilder(activity)
                .setTargetClass(ChatActivity.class)
                .setVisitorInfo(ChatVisitorInfo.createVisitorInfo())
                .setServiceIMNumber(KEFU_IM_NUMBER)
                .setTitleName(TITLE_NAME)
                .setShowUserNick(true)
                .build();
        intent.putExtra(EXTRA_APP_IMAG, appImag);
        intent.putExtra(EXTRA_CD_NAME, cdName);
        intent.putExtra(EXTRA_PRICE, price);
        intent.putExtra(EXTRA_PRODUCT_NAME, productName);
        activity.startActivity(intent);
    }
}
