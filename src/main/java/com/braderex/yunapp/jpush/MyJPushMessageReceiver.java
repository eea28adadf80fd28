/*
 * Receives JPush's results for tag, tag-check and alias operations. Each callback first lets the
 * base class handle the result, then only logs it. Every callback logs the error code, where 0
 * means success. The tag callback also logs the alias, the tags and the sequence number sent with
 * the request, so a log line can be matched to the call that caused it.
 */
package com.braderex.yunapp.jpush;

import android.content.Context;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.braderex.common.util.LogUtil2;

public class MyJPushMessageReceiver extends JPushMessageReceiver {
    private static final String TAG = "MyJPushMessageReceiver";

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onTagOperatorResult(context, jPushMessage);
        LogUtil2.log("------TAG", "onTagOperatorResult查询得到的别名: " + jPushMessage.getAlias());
        LogUtil2.log("------TAG", "onTagOperatorResult查询得到的标签: " + jPushMessage.getTags());
        LogUtil2.log("------TAG", "onTagOperatorResult错误码0为成功: " + jPushMessage.getErrorCode());
        // The sequence is the number the caller passed with the tag request; it ties this result
        // back to that call.
        LogUtil2.log("------TAG", "onTagOperatorResult传入的标示: " + jPushMessage.getSequence());
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
        // Only the error code is logged for a tag check.
        LogUtil2.log("------TAG", "onCheckTagOperatorResult错误码0为成功: " + jPushMessage.getErrorCode());
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
        // Alias results log just the error code, 0 on success.
        LogUtil2.log("------TAG", "onAliasOperatorResult错误码0为成功: " + jPushMessage.getErrorCode());
    }
}
