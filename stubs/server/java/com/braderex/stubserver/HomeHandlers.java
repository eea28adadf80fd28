package com.braderex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * App start and home area: version check, banners, news, home data, message counts and the
 * account's messages, certification state, and the placeholder pictures under /files/.
 */
public class HomeHandlers {

    /** The message kinds and the HomeMsgCountBean field that counts each. */
    static final String[][] MESSAGE_KINDS = {
            {"系统信息", "systemInfoCount"}, {"订单信息", "orderInfoCount"},
            {"监控信息", "monitorInfoCount"}, {"托管信息", "trusteeInfoCount"}};

    private final Store store;
    private final AccountHandlers accounts;

    public HomeHandlers(Store store, AccountHandlers accounts) {
        this.store = store;
        this.accounts = accounts;
    }

    // ---- version

    private JsonObject version() {
        List<JsonObject> v = store.data.list("appVersion");
        return v.isEmpty() ? null : v.get(v.size() - 1);
    }

    public Reply versionCheck(Call c) {
        return Reply.ok(version());
    }

    /** The unencrypted version call: bare JSON, read by Gson directly. */
    public Reply versionUnencrypt(Call c) {
        JsonObject o = Reply.envelope(1, "成功", version());
        o.add("object", version());
        return Reply.plain(o);
    }

    /** The areas of one level (1 province, 2 city, 3 county) under the given parent area code. */
    public Reply areas(Call c) {
        String parent = c.str("areaCode") == null ? "" : c.str("areaCode");
        return Reply.ok(Data.array(store.data.filter("areas", a ->
                Data.text(a, "level").equals(c.str("level")) && Data.text(a, "parent").equals(parent))));
    }

    // ---- banners and news

    private List<JsonObject> banners(String clientType, String bannerType) {
        List<JsonObject> out = store.data.filter("banners", b ->
                (clientType == null || clientType.isEmpty() || Data.text(b, "clientType").isEmpty() || clientType.equals(Data.text(b, "clientType")))
                        && (bannerType == null || bannerType.isEmpty() || bannerType.equals(Data.text(b, "bannerType"))));
        out.sort(Comparator.comparingInt(b -> Integer.parseInt(Data.text(b, "order"))));
        return out;
    }

    /** The home banner pictures' addresses. */
    public Reply bannerImages(Call c) {
        JsonArray urls = new JsonArray();
        for (JsonObject b : banners(null, null)) {
            urls.add(absolute(Data.text(b, "imageUrl")));
        }
        return Reply.ok(urls);
    }

    public Reply appBanners(Call c) {
        return Reply.ok(withAbsoluteImages(banners(null, null)));
    }

    public Reply rotationChart(Call c) {
        return Reply.ok(withAbsoluteImages(banners(c.str("clientType"), c.str("bannerType"))));
    }

    private JsonArray withAbsoluteImages(List<JsonObject> items) {
        JsonArray out = new JsonArray();
        for (JsonObject b : items) {
            JsonObject copy = b.deepCopy();
            copy.addProperty("imageUrl", absolute(Data.text(b, "imageUrl")));
            copy.addProperty("linkUrl", absolute(Data.text(b, "linkUrl")));
            out.add(copy);
        }
        return out;
    }

    static String absolute(String url) {
        StubServer s = StubServer.get();
        return url.startsWith("/") && s != null ? s.baseUrl() + url : url;
    }

    /** HotRead: a page of news, newest first, optionally of one newsType or matching keyword. */
    public Reply newsPage(Call c) {
        List<JsonObject> all = store.data.filter("news", n ->
                (c.text("newsType").isEmpty() || c.text("newsType").equals(Data.text(n, "newsType")))
                        && Data.matches(n, c.str("keyword"), "newsHeadline", "newsSubject"));
        all.sort(Comparator.comparingLong((JsonObject n) -> n.get("createTime").getAsLong()).reversed());
        JsonObject r = new JsonObject();
        JsonArray list = new JsonArray();
        for (JsonObject n : Data.page(all, c.num("pageNo", 1), c.num("pageSize", 10))) {
            list.add(newsOut(n));
        }
        r.add("list", list);
        r.addProperty("total", all.size());
        return Reply.ok(r);
    }

    private static JsonObject newsOut(JsonObject n) {
        JsonObject copy = n.deepCopy();
        for (String f : new String[]{"newsImgs", "infortHumbnailPath", "newsOldUrl", "inforSourcePath"}) {
            copy.addProperty(f, absolute(Data.text(n, f)));
        }
        return copy;
    }

    /** One news item; each read counts in newsPv. */
    public Reply newsDetail(Call c) {
        JsonObject n = store.data.find("news", "id", c.text("id"));
        if (n == null) {
            return Reply.fail("资讯不存在");
        }
        synchronized (n) {
            n.addProperty("newsPv", n.get("newsPv").getAsInt() + 1);
            return Reply.ok(newsOut(n));
        }
    }

    /** IntelPropertyBean: the IP news lines and, when signed in, the monitored companies' changes. */
    public Reply developments(Call c) {
        JsonArray lines = new JsonArray();
        for (JsonObject n : store.data.list("news")) {
            lines.add(Data.text(n, "newsHeadline"));
        }
        JsonArray monitored = new JsonArray();
        JsonObject user = accounts.user(c);
        if (user != null) {
            for (JsonObject m : store.items(user, "monitors")) {
                JsonObject company = store.data.find("companies", "id", Data.text(m, "enterpriseId"));
                JsonObject info = new JsonObject();
                info.addProperty("enterpriseId", Data.text(m, "enterpriseId"));
                info.addProperty("enterpriseName", company == null ? "" : Data.text(company, "orgName"));
                info.addProperty("itemCount", m.has("itemCount") ? m.get("itemCount").getAsInt() : 0);
                info.addProperty("updateStatusTime", m.get("createTime").getAsLong());
                monitored.add(info);
            }
        }
        JsonObject r = new JsonObject();
        r.add("ipMonitored", lines);
        r.add("monitoredInfo", monitored);
        return Reply.ok(r);
    }

    /** Whether the home pop-up shows: only once per signed-in account. */
    public Reply frameControl(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return Reply.ok(false);
        }
        boolean show = !user.has("popupShown");
        user.addProperty("popupShown", true);
        return Reply.ok(show);
    }

    /** The search keywords of the activity, paged. */
    public Reply keywords(Call c) {
        List<JsonObject> all = store.data.list("keywords");
        return Reply.ok(Data.array(Data.page(all, c.num("pageNo", 1), c.num("pageSize", 10))));
    }

    // ---- messages

    private List<JsonObject> messages(JsonObject user) {
        return store.items(user, "messages");
    }

    private int unread(JsonObject user, String kind) {
        int n = 0;
        for (JsonObject m : messages(user)) {
            if ((kind == null || kind.equals(Data.text(m, "msgType"))) && !m.get("isRead").getAsBoolean()) {
                n++;
            }
        }
        return n;
    }

    /** HomeMsgCountBean: unread messages per kind. */
    public Reply homeMessageCounts(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        JsonObject r = new JsonObject();
        for (String[] k : MESSAGE_KINDS) {
            r.addProperty(k[1], unread(user, k[0]));
        }
        return Reply.ok(r);
    }

    /** PersonCountInfoBean: monitored companies, trusted items and unread messages. */
    public Reply personCounts(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        JsonObject r = new JsonObject();
        r.addProperty("monitorNum", String.valueOf(store.items(user, "monitors").size()));
        r.addProperty("trustCount", String.valueOf(store.items(user, "trust").size()));
        r.addProperty("noReadCount", String.valueOf(unread(user, null)));
        return Reply.ok(r);
    }

    public Reply unreadCount(Call c) {
        JsonObject user = accounts.user(c);
        return user == null ? AccountHandlers.notSignedIn() : Reply.ok(unread(user, null));
    }

    /** A page of one kind of message, newest first. */
    public Reply messageList(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject m : messages(user)) {
            if (c.text("msgType").isEmpty() || c.text("msgType").equals(Data.text(m, "msgType"))) {
                all.add(m);
            }
        }
        all.sort(Comparator.comparingLong((JsonObject m) -> m.get("createTime").getAsLong()).reversed());
        int page = c.num("current", c.num("pageNo", 1));
        int size = c.num("size", c.num("pageSize", 10));
        JsonObject r = new JsonObject();
        JsonArray list = new JsonArray();
        for (JsonObject m : Data.page(all, page, size)) {
            list.add(messageOut(m));
        }
        r.add("list", list);
        r.addProperty("total", all.size());
        r.addProperty("noReadCount", unread(user, c.str("msgType")));
        return Reply.ok(r);
    }

    /** One message; reading it marks it read. */
    public Reply messageDetail(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        for (JsonObject m : messages(user)) {
            if (Data.text(m, "id").equals(c.path("id"))) {
                m.addProperty("isRead", true);
                return Reply.ok(messageOut(m));
            }
        }
        return Reply.fail("消息不存在");
    }

    public Reply markAllRead(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        for (JsonObject m : messages(user)) {
            if (c.text("msgType").isEmpty() || c.text("msgType").equals(Data.text(m, "msgType"))) {
                m.addProperty("isRead", true);
            }
        }
        return Reply.ok("已全部标为已读", true);
    }

    /** A stored message in the app's MessageEntity.Message form: isRead "1" while unread, "0" once read. */
    private static JsonObject messageOut(JsonObject m) {
        JsonObject o = new JsonObject();
        o.addProperty("id", Data.text(m, "id"));
        o.addProperty("msgType", Data.text(m, "msgType"));
        o.addProperty("title", Data.text(m, "title"));
        o.addProperty("messageContent", Data.text(m, "content"));
        o.addProperty("sendDate", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(m.get("createTime").getAsLong())));
        o.addProperty("isRead", m.get("isRead").getAsBoolean() ? "0" : "1");
        if (m.has("orderNo")) {
            o.addProperty("orderNo", Data.text(m, "orderNo"));
        }
        return o;
    }

    public Reply deleteMessages(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        List<String> ids = java.util.Arrays.asList(c.text("messageDetailIds").split(","));
        messages(user).removeIf(m -> ids.contains(Data.text(m, "id")));
        return Reply.ok("删除成功", null);
    }

    public Reply deleteAllMessages(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        messages(user).clear();
        return Reply.ok("删除成功", null);
    }

    // ---- certification

    public Reply certificationStatus(Call c) {
        JsonObject user = accounts.user(c);
        return user == null ? AccountHandlers.notSignedIn() : Reply.ok(user.has("certification"));
    }

    /** IsCompleteInfoBean: the certified company of the account, if any. */
    public Reply certificationInfo(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        JsonObject r = new JsonObject();
        JsonElement cert = user.get("certification");
        r.addProperty("isCertified", cert != null);
        r.add("userCrmInfo", cert);
        return Reply.ok(r);
    }

    // ---- pictures

    /**
     * A solid placeholder picture for /files/NAME.png, its colour taken from the name; a contract
     * template's file (the data file's contractTemplates fileUrl) as a one-page PDF of the template.
     */
    public Reply picture(Call c) throws Exception {
        String name = c.path("name");
        if (name.endsWith(".pdf")) {
            JsonObject t = store.data.find("contractTemplates", "fileUrl", "/files/" + name);
            if (t == null) {
                return Reply.notFound("file");
            }
            return Reply.bytes("application/pdf", CompanyHandlers.pdf(new String[]{"Contract template " + Data.text(t, "id"),
                    "Service type " + Data.text(t, "commodityTypeId")}));
        }
        BufferedImage img = new BufferedImage(320, 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.45f, 0.85f));
        g.fillRect(0, 0, 320, 160);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return Reply.bytes("image/png", out.toByteArray());
    }
}
