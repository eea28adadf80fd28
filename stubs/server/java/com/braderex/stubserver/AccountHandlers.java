package com.braderex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * Account area: sessions, picture and SMS codes (logged, not sent), register, the login kinds,
 * password reset, sign-out, the account's menus and user info.
 */
public class AccountHandlers {

    private final Store store;

    public AccountHandlers(Store store) {
        this.store = store;
    }

    /** The signed-in account of a call, or null. */
    public JsonObject user(Call c) {
        return store.user(c.token());
    }

    public static Reply notSignedIn() {
        return Reply.fail(401, "token验证失败");
    }

    // ---- sessions and codes

    public Reply sessionByUniqueKey(Call c) {
        String key = c.text("uniqueKey");
        return Reply.ok((key.isEmpty() ? "" : key + "-") + UUID.randomUUID().toString().replace("-", ""));
    }

    public Reply imgCode(Call c) throws Exception {
        String code = store.newImgCode(c.str("uniqueKey"));
        BufferedImage img = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 100, 40);
        g.setColor(Color.DARK_GRAY);
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 26));
        g.drawString(code, 14, 29);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return Reply.bytes("image/png", out.toByteArray());
    }

    /** SMS code with the picture code checked first (when the call carries one). */
    public Reply phoneCodeWithImg(Call c) {
        String img = c.str("imgCode");
        if (img != null && !img.isEmpty() && !store.checkImgCode(c.str("uniqueKey"), img)) {
            return Reply.fail("图形验证码错误");
        }
        return phoneCode(c);
    }

    public Reply phoneCode(Call c) {
        String phone = firstOf(c, "phone", "mobile");
        if (!phone.matches("1\\d{10}")) {
            return Reply.fail("请输入正确的手机号");
        }
        store.newSmsCode(phone, c.text("typeName") + c.text("type"));
        return Reply.ok("验证码已发送", null);
    }

    /** memberapi/getPhoneCode answers an SMSResult. */
    public Reply bindPhoneCode(Call c) {
        String phone = firstOf(c, "phone", "mobile");
        if (!phone.matches("1\\d{10}")) {
            return Reply.fail("请输入正确的手机号");
        }
        store.newSmsCode(phone, "bind");
        JsonObject r = new JsonObject();
        r.addProperty("phone", phone);
        r.addProperty("result", "验证码已发送");
        return Reply.ok("验证码已发送", r);
    }

    // ---- register and login

    public Reply checkIsRegist(Call c) {
        return store.account(c.text("username")) == null
                ? Reply.ok("用户未注册", null) : Reply.ok("该手机号已注册", null);
    }

    public Reply register(Call c) {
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
        if (c.text("password").length() < 6) {
            return Reply.fail("密码至少6位");
        }
        JsonObject a = store.addAccount(phone, c.text("password"), c.text("name"), c.text("companyName"));
        a.addProperty("referrer", c.text("referrer"));
        JsonObject env = Reply.envelope(1, "注册成功", store.newSession(a));
        env.addProperty("isAlert", c.text("referrer").isEmpty() ? "0" : "1");
        return Reply.encrypted(env);
    }

    /** Login answers the token as data and the server time as message (the app compares it to its request time). */
    public Reply login(Call c) {
        JsonObject a = store.account(c.text("username"));
        if (a == null) {
            return Reply.fail("用户未注册");
        }
        if (!Data.text(a, "password").equals(c.text("password"))) {
            return Reply.fail("用户名或密码错误");
        }
        return signedIn(a);
    }

    public Reply rapidLogin(Call c) {
        String phone = c.text("phone");
        if (!store.useSmsCode(phone, c.text("smsCode"))) {
            return Reply.fail("短信验证码错误");
        }
        JsonObject a = store.account(phone);
        if (a == null) {
            a = store.addAccount(phone, "", "", "");
        }
        return signedIn(a);
    }

    private Reply signedIn(JsonObject a) {
        return Reply.ok(String.valueOf(System.currentTimeMillis()), store.newSession(a));
    }

    public Reply signOut(Call c) {
        store.endSession(c.token());
        return Reply.ok("退出成功", null);
    }

    /** The login of a scanned web QR code: needs a session. */
    public Reply scanQrLogin(Call c) {
        JsonObject a = user(c);
        if (a == null) {
            return notSignedIn();
        }
        if (c.text("scanQRLoginKey").isEmpty()) {
            return Reply.fail("二维码已失效");
        }
        System.out.println("[stub-server] QR login " + c.text("scanQRLoginKey") + " by " + Data.text(a, "phone"));
        return Reply.ok("登录成功", c.text("scanQRLoginKey"));
    }

    /** Picture-puzzle captcha stand-in: a validate string from the captcha view passes. */
    public Reply checkCaptcha(Call c) {
        return c.text("validate").isEmpty() ? Reply.fail("验证失败") : Reply.ok("验证成功", null);
    }

    // ---- passwords

    public Reply changePasswordByPhone(Call c) {
        JsonObject a = store.account(c.text("phone"));
        if (a == null) {
            return Reply.fail("用户未注册");
        }
        if (!store.useSmsCode(Data.text(a, "phone"), c.text("code"))) {
            return Reply.fail("短信验证码错误");
        }
        a.addProperty("password", c.text("password"));
        return Reply.ok("修改成功", null);
    }

    /** Step one and two of the password reset: the account of a name or phone, and its phone code. */
    public Reply findPassStepOneAndTwo(Call c) {
        JsonObject a = store.account(c.text("username"));
        if (a == null) {
            return Reply.fail("用户未注册");
        }
        JsonObject user = new JsonObject();
        user.addProperty("displayName", Data.text(a, "nickName"));
        user.addProperty("id", Data.text(a, "id"));
        user.addProperty("loginName", Data.text(a, "loginName"));
        user.addProperty("phone", Data.text(a, "phone"));
        JsonObject r = new JsonObject();
        r.add("user", user);
        r.addProperty("phonecode", "");
        return Reply.ok(r);
    }

    public Reply findPassStepThree(Call c) {
        String phone = c.text("stepTwoPhone");
        JsonObject a = store.account(phone);
        if (a == null) {
            return Reply.fail("用户未注册");
        }
        if (!store.useSmsCode(Data.text(a, "phone"), c.text("smsCode"))) {
            return Reply.fail("短信验证码错误");
        }
        a.addProperty("resetAllowed", true);
        return Reply.ok("验证成功", null);
    }

    public Reply findPassStepFour(Call c) {
        JsonObject a = store.account(c.text("stepTwoLoginName"));
        if (a == null || !a.has("resetAllowed")) {
            return Reply.fail("请先验证手机号");
        }
        if (c.text("password").length() < 6) {
            return Reply.fail("密码至少6位");
        }
        a.remove("resetAllowed");
        a.addProperty("password", c.text("password"));
        return Reply.ok("密码修改成功", null);
    }

    // ---- the account

    /** The account's menus (UserBean list) from the data file. */
    public Reply menus(Call c) {
        if (user(c) == null) {
            return notSignedIn();
        }
        return Reply.ok(Data.array(store.data.list("menus")));
    }

    /** The names of the third-level menus. */
    public Reply thirdLevelMenus(Call c) {
        if (user(c) == null) {
            return notSignedIn();
        }
        JsonArray names = new JsonArray();
        for (JsonObject m : store.data.list("menus")) {
            for (com.google.gson.JsonElement child : m.getAsJsonArray("childs")) {
                JsonObject ch = child.getAsJsonObject();
                if (ch.has("childs")) {
                    for (com.google.gson.JsonElement third : ch.getAsJsonArray("childs")) {
                        names.add(Data.text(third.getAsJsonObject(), "menuName"));
                    }
                }
            }
        }
        return Reply.ok(names);
    }

    /** AccountInfoEntity: phone binding and user info. */
    public Reply account(Call c) {
        JsonObject a = user(c);
        if (a == null) {
            return notSignedIn();
        }
        // A WeChat account is kept under "wx" + unionid and has no phone until one is bound.
        String bound = Data.text(a, "phone").startsWith("wx") ? "" : Data.text(a, "phone");
        JsonObject phone = new JsonObject();
        phone.addProperty("id", a.get("id").getAsLong());
        phone.addProperty("userName", Data.text(a, "loginName"));
        phone.addProperty("name", "phone");
        phone.addProperty("defValue", bound);
        phone.addProperty("type", 1);
        phone.addProperty("isBinding", 1);
        phone.addProperty("isSend", 0);
        phone.addProperty("createBy", Data.text(a, "loginName"));
        phone.addProperty("createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(a.get("createTime").getAsLong())));
        JsonObject info = new JsonObject();
        info.addProperty("gender", a.has("gender") ? a.get("gender").getAsInt() : 0);
        info.addProperty("avatar", Data.text(a, "avatar"));
        info.addProperty("industry", Data.text(a, "industry"));
        info.addProperty("beginDate", Data.text(a, "beginDate"));
        info.addProperty("endDate", Data.text(a, "endDate"));
        info.addProperty("job", Data.text(a, "job"));
        info.addProperty("levelCode", a.has("levelCode") ? a.get("levelCode").getAsInt() : 0);
        info.addProperty("levelName", a.has("levelName") ? Data.text(a, "levelName") : "普通会员");
        info.addProperty("userInfoCompany", Data.text(a, "companyName"));
        info.addProperty("nickName", Data.text(a, "nickName"));
        info.addProperty("email", Data.text(a, "email"));
        info.addProperty("loginName", Data.text(a, "loginName"));
        info.addProperty("phone", bound);
        JsonObject r = new JsonObject();
        r.add("phone", phone);
        r.add("userInfo", info);
        return Reply.ok(r);
    }

    /** updateUserInfo and updateUserCustomeInfoLoginName: stores the given user fields. */
    public Reply updateUserInfo(Call c) {
        JsonObject a = user(c);
        if (a == null) {
            return notSignedIn();
        }
        for (String f : new String[]{"nickName", "gender", "avatar", "industry", "job", "email", "companyName", "userInfoCompany"}) {
            // A field sent empty is left as it is (the email screen sends an empty nickName).
            if (!c.text(f).isEmpty()) {
                a.addProperty(f.equals("userInfoCompany") ? "companyName" : f, c.text(f));
            }
        }
        return Reply.ok("修改成功", null);
    }

    /** Binds a new phone number to the account after its SMS code checks. */
    public Reply changePhone(Call c) {
        JsonObject a = user(c);
        if (a == null) {
            return notSignedIn();
        }
        String phone = c.text("phone");
        if (store.account(phone) != null) {
            return Reply.fail("该手机号已注册");
        }
        if (!store.useSmsCode(phone, c.text("code"))) {
            return Reply.fail("短信验证码错误");
        }
        store.changePhone(a, phone);
        return Reply.ok("绑定成功", null);
    }

    /** Saves the account's company certification (the CRM info IsCompleteInfoBean shows). */
    public Reply saveCertification(Call c) {
        JsonObject a = user(c);
        if (a == null) {
            return notSignedIn();
        }
        if (c.text("etpname").isEmpty()) {
            return Reply.fail("请填写企业名称");
        }
        JsonObject crm = new JsonObject();
        crm.addProperty("id", String.valueOf(store.newId()));
        crm.addProperty("accountName", c.text("etpname"));
        // The company form sends licensenumber, etplinkman and contactmobile; the personal form identityno and mobile.
        crm.addProperty("custSocialCreditNo", firstOf(c, "identityno", "licensenumber"));
        crm.addProperty("contactName", c.text("etplinkman").isEmpty() ? Data.text(a, "nickName") : c.text("etplinkman"));
        crm.addProperty("contactTelephone", firstOf(c, "mobile", "contactmobile"));
        crm.addProperty("userLoginName", Data.text(a, "loginName"));
        crm.addProperty("approvalStatus", "1");
        crm.addProperty("createTime", System.currentTimeMillis());
        for (String f : new String[]{"certifType", "referee", "custMail", "province", "city", "address"}) {
            crm.addProperty(f, c.text(f));
        }
        a.add("certification", crm);
        a.addProperty("companyName", c.text("etpname"));
        return Reply.ok("提交成功", null);
    }

    static String firstOf(Call c, String... names) {
        for (String n : names) {
            if (!c.text(n).isEmpty()) {
                return c.text(n);
            }
        }
        return "";
    }
}
