package com.braderex.stubserver;

import com.google.gson.JsonObject;

/**
 * WeChat sign-in area: the login of a WeChat identity (unionid/openid from the WeChat auth step)
 * and binding a phone number to that account. A WeChat account without a phone is kept under the
 * key "wx" + unionid until a phone is bound to it.
 */
public class WeChatHandlers {

    private final Store store;

    public WeChatHandlers(Store store) {
        this.store = store;
    }

    /** wechatLogin/login23: signs the WeChat identity in, making its account on first use. */
    public Reply login(Call c) {
        String id = AccountHandlers.firstOf(c, "unionid", "openid");
        if (id.isEmpty()) {
            return Reply.fail("微信授权失败");
        }
        JsonObject a = store.account("wx" + id);
        if (a == null) {
            a = store.addAccount("wx" + id, "", c.text("nickname"), "");
        }
        return Reply.ok(String.valueOf(System.currentTimeMillis()), store.newSession(a));
    }

    /** quickLogin/bindingPhone: binds a phone (checked by its SMS code) to the signed-in account. */
    public Reply bindPhone(Call c) {
        JsonObject a = store.user(c.token());
        if (a == null) {
            return AccountHandlers.notSignedIn();
        }
        String phone = c.text("phone");
        if (!phone.matches("1\\d{10}")) {
            return Reply.fail("请输入正确的手机号");
        }
        if (store.account(phone) != null) {
            return Reply.fail("该手机号已注册");
        }
        if (!store.useSmsCode(phone, c.text("smsCode"))) {
            return Reply.fail("短信验证码错误");
        }
        store.changePhone(a, phone);
        return Reply.ok("绑定成功", phone);
    }
}
