/*
 * Builds the helpdesk VisitorInfo from the signed-in user's nickname, account and phone, read
 * through UserUtils with the application instance as context, so it needs no Activity.
 */
package com.braderex.yunapp.chatkefu;

import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.AppApplication;
import com.hyphenate.helpdesk.model.VisitorInfo;

/**
 * 访客信息：客服看到的当前用户的昵称、账号和手机号
 */
public class ChatVisitorInfo {

    public static VisitorInfo createVisitorInfo() {
        AppApplication context = AppApplication.getInstance();
        return new VisitorInfo()
                .nickName(UserUtils.getNickName(context))
                .name(UserUtils.getUserAccount(context))
                .phone(UserUtils.getPhone(context));
    }
}
