package com.braderex.stubserver;

import com.google.gson.JsonObject;

import java.util.List;

/**
 * Login screens' other calls: the login of a WeChat identity (unionid/openid from the WeChat auth
 * step), binding a phone number to that account, and moving the device's not-signed-in cart to the
 * account after a login. A WeChat account without a phone is kept under the key "wx" + unionid
 * until a phone is bound to it.
 */
public class LoginHandlers {

    private final Store store;

    public LoginHandlers(Store store) {
        this.store = store;
    }

    /** wechatLogin/login23: signs the WeChat identity in, making its account on first use. */
    public Reply weChatLogin(Call c) {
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

    /** goods/shoppingcart/updateNotLoging: the cart kept under the device key joins the account's cart. */
    public Reply syncCart(Call c) {
        JsonObject a = store.user(c.token());
        if (a == null) {
            return AccountHandlers.notSignedIn();
        }
        List<JsonObject> device = store.items(c.text("uniqueKey"), "cart");
        List<JsonObject> mine = store.items(a, "cart");
        if (device != mine) {
            mine.addAll(device);
            device.clear();
        }
        return Reply.ok("同步成功", String.valueOf(mine.size()));
    }
}
