package com.braderex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Shop area: the goods for sale (the data file's "goods"), the account's shopping cart (GwcBean
 * lines), orders made from it (MyOrderBean / MyOrderDetailBean shapes), their contracts, invoices and
 * refunds, and what the confirm-order screen loads (tax rates, service subject, invoice defaults).
 * Payment requests are made for WeChat and Alipay but no payment ever arrives here: an order stays
 * unpaid (orderStatus "1") until something pays it.
 */
public class ShopHandlers {

    /** Order statuses: 0 completed (paid), 1 to be paid, 2 failed, 3 refunding, 4 refunded. */
    static final String PAID = "0", UNPAID = "1";

    private final Store store;
    private final AccountHandlers accounts;

    public ShopHandlers(Store store, AccountHandlers accounts) {
        this.store = store;
        this.accounts = accounts;
    }

    private JsonObject goods(String cdId) {
        return store.data.find("goods", "cdId", cdId);
    }

    /** CommodityDetailBean of goods for sale (commodityId = cdId), with its product as the one ordinary product. */
    public Reply goodsDetail(Call c) {
        JsonObject g = goods(c.text("commodityId"));
        if (g == null) {
            return Reply.fail("商品不存在或已下架");
        }
        JsonObject d = new JsonObject();
        d.addProperty("id", Data.text(g, "cdId"));
        d.addProperty("cdNo", Data.text(g, "commodityNo"));
        d.addProperty("cdName", Data.text(g, "cdName"));
        d.addProperty("cdPrice", Data.text(g, "price"));
        d.addProperty("cdDescribe", Data.text(g, "description"));
        d.addProperty("appDetail", Data.text(g, "description"));
        d.addProperty("pcDetail", Data.text(g, "description"));
        d.addProperty("appImag", HomeHandlers.absolute(Data.text(g, "appImag")));
        d.addProperty("pcImag", HomeHandlers.absolute(Data.text(g, "pcImag")));
        d.addProperty("upState", Data.text(g, "upState"));
        d.addProperty("upStateStr", "1".equals(Data.text(g, "upState")) ? "已上架" : "已下架");
        d.addProperty("salesCount", g.has("salesCount") ? Data.text(g, "salesCount") : "0");
        d.addProperty("combType", 0);
        d.addProperty("isInstallment", g.has("huiInstallment") ? 1 : 0);
        d.addProperty("isForever", 1);
        d.addProperty("delFlag", "0");
        JsonObject p = new JsonObject();
        p.addProperty("id", g.get("productId").getAsInt());
        p.addProperty("productNo", Data.text(g, "productId"));
        p.addProperty("productName", Data.text(g, "productName"));
        p.addProperty("price", Data.text(g, "price"));
        p.addProperty("attr", Data.text(g, "attr"));
        p.addProperty("commodityNo", Data.text(g, "commodityNo"));
        if (g.has("huiInstallment")) {
            p.add("huiInstallment", g.get("huiInstallment").deepCopy());
        }
        JsonArray products = new JsonArray();
        products.add(p);
        d.add("commemProduct", products);
        d.add("productList", products.deepCopy());
        JsonArray levels = new JsonArray();
        for (JsonObject r : levelRights(store, accounts.user(c))) {
            JsonObject gp = goodsPrice(r, Data.text(g, "cdId"));
            if (gp != null) {
                JsonObject v = gp.deepCopy();
                v.remove("cdId");
                v.addProperty("id", Data.text(r, "conNo") + "-" + Data.text(g, "cdId"));
                v.addProperty("levelName", Data.text(r, "levelName"));
                v.addProperty("describe", Data.text(gp, "rightItmeName") + " 剩余" + Data.text(gp, "count") + "次");
                v.addProperty("conId", Data.text(r, "conNo"));
                v.addProperty("conNo", Data.text(r, "conNo"));
                v.addProperty("expirTime", Data.text(r, "expirTime"));
                levels.add(v);
            }
        }
        d.add("memberProduct", memberProducts(store, accounts.user(c), g));
        d.add("memberLevel", new JsonArray());
        d.add("vipMemberLevel", levels);
        return Reply.ok(d);
    }

    /**
     * The goods' product at the member price of the account's level (its first right that prices
     * the goods), with the product id as its specification number; none without such a right.
     */
    static JsonArray memberProducts(Store store, JsonObject user, JsonObject g) {
        JsonArray out = new JsonArray();
        for (JsonObject r : levelRights(store, user)) {
            JsonObject gp = goodsPrice(r, Data.text(g, "cdId"));
            if (gp != null && out.size() == 0) {
                JsonObject m = new JsonObject();
                m.addProperty("id", g.get("productId").getAsInt());
                m.addProperty("productNo", Data.text(g, "productId"));
                m.addProperty("productName", Data.text(g, "productName"));
                m.addProperty("price", Data.text(gp, "price"));
                m.addProperty("attr", Data.text(g, "attr"));
                m.addProperty("commodityNo", Data.text(g, "commodityNo"));
                m.addProperty("commoditySpecifiNo", Data.text(g, "productId"));
                m.addProperty("rightItmeName", Data.text(gp, "rightItmeName"));
                out.add(m);
            }
        }
        return out;
    }

    /** The data file's member rights of the account's level (none when not signed in). */
    static List<JsonObject> levelRights(Store store, JsonObject user) {
        if (user == null) {
            return new ArrayList<>();
        }
        return store.data.filter("memberRights", r -> Data.text(r, "levelCode").equals(Data.text(user, "levelCode")));
    }

    /** The member price a level right gives the goods cdId (its "goodsPrices" entry), or null. */
    private static JsonObject goodsPrice(JsonObject right, String cdId) {
        for (JsonElement e : right.has("goodsPrices") ? right.getAsJsonArray("goodsPrices") : new JsonArray()) {
            if (Data.text(e.getAsJsonObject(), "cdId").equals(cdId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * SpecialProductBean of a SKU (the product id the goods detail gives as commoditySpecifiNo) under
     * the account's level right conId: the goods price at the right's special discount; null when the
     * right gives the goods no special price.
     */
    private JsonObject specialPrice(JsonObject user, String conId, String sku) {
        JsonObject g = store.data.find("goods", "productId", sku);
        for (JsonObject r : levelRights(store, user)) {
            JsonObject gp = g == null || !Data.text(r, "conNo").equals(conId) ? null : goodsPrice(r, Data.text(g, "cdId"));
            if (gp != null && gp.has("isSpecial") && gp.get("isSpecial").getAsBoolean()) {
                JsonObject s = new JsonObject();
                s.addProperty("skuCode", sku);
                s.addProperty("rightPrice", new BigDecimal(Data.text(g, "price")).multiply(new BigDecimal(Data.text(gp, "specialPriceDiscount")))
                        .divide(new BigDecimal(100)).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString());
                s.addProperty("specialPriceDiscount", Data.text(gp, "specialPriceDiscount"));
                return s;
            }
        }
        return null;
    }

    /** SpecialProductBean list: the special prices of the SKUs (skuCodes, a JSON array) under the account's level right conId. */
    public Reply specialProducts(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        JsonArray out = new JsonArray();
        for (JsonElement sku : new JsonParser().parse(c.text("skuCodes")).getAsJsonArray()) {
            JsonObject s = specialPrice(user, c.text("conId"), sku.getAsString());
            if (s != null) {
                out.add(s);
            }
        }
        return Reply.ok(out);
    }

    /**
     * ZuHePriceBean list: for each goods of a combination (commodityList, a JSON array of
     * {commodityId, list of SKUs}) the special prices of its SKUs under the account's level right conId.
     */
    public Reply comboPrices(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : new JsonParser().parse(c.text("commodityList")).getAsJsonArray()) {
            JsonArray list = new JsonArray();
            for (JsonElement sku : e.getAsJsonObject().has("list") ? e.getAsJsonObject().getAsJsonArray("list") : new JsonArray()) {
                JsonObject s = specialPrice(user, c.text("conId"), sku.getAsString());
                if (s != null) {
                    list.add(s);
                }
            }
            JsonObject r = new JsonObject();
            r.add("list", list);
            out.add(r);
        }
        return Reply.ok(out);
    }

    /** Whether the signed-in account may buy a product (productId): the goods holding it are on sale. */
    public Reply checkCanBuy(Call c) {
        if (accounts.user(c) == null) {
            return AccountHandlers.notSignedIn();
        }
        JsonObject g = store.data.find("goods", "productId", c.text("productId"));
        if (g == null || !"1".equals(Data.text(g, "upState"))) {
            return Reply.fail("商品不存在或已下架");
        }
        return Reply.ok(Data.text(g, "cdId"));
    }

    /** GoodsBean: a page of the goods (products) an enterprise (enterpriseId) offers, from the data file's companyGoods. */
    public Reply companyGoods(Call c) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject g : store.data.filter("companyGoods", o -> Data.text(o, "enterpriseId").equals(c.text("enterpriseId")))) {
            JsonObject r = g.deepCopy();
            r.addProperty("productLogo", HomeHandlers.absolute(Data.text(g, "productLogo")));
            all.add(r);
        }
        return Reply.ok(SearchHandlers.page(all, c.num("pageNo", 1), c.num("pageSize", 10)));
    }

    /** An industrial-upgrading request from the trading page (who, what is needed, how to reach them), kept. */
    public Reply upgradeRequest(Call c) {
        if (c.text("enterpriseName").isEmpty() || c.text("phoneNumber").isEmpty()) {
            return Reply.fail("请填写企业名称和联系方式");
        }
        JsonObject r = new JsonObject();
        r.addProperty("id", String.valueOf(store.newId()));
        for (String f : new String[]{"enterpriseName", "demandType", "demandTypeDescribe", "demandDescribe",
                "phoneNumber", "infoSourceType", "deviceInfo", "contactsName"}) {
            r.addProperty(f, c.text(f));
        }
        r.addProperty("createTime", System.currentTimeMillis());
        JsonObject user = accounts.user(c);
        store.items(user == null ? "" : Data.text(user, "phone"), "upgradeRequests").add(r);
        return Reply.ok("提交成功", Data.text(r, "id"));
    }

    // ---- cart

    /**
     * Adds goods to the cart, or sets the quantity of a cart line: with the id of an existing line
     * its buyNum becomes the given one; otherwise the goods (cdId) join the line of the same goods
     * and flag, or a new line.
     */
    public Reply cartAdd(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        int buyNum = Math.max(1, c.num("buyNum", 1));
        List<JsonObject> cart = store.items(user, "cart");
        synchronized (store) {
            JsonObject line = find(cart, "id", c.text("id"));
            if (line != null) {
                line.addProperty("buyNum", buyNum);
                line.addProperty("updateTime", System.currentTimeMillis());
                return Reply.ok("修改成功", null);
            }
            JsonObject g = goods(c.text("cdId"));
            if (g == null) {
                return Reply.fail("商品不存在或已下架");
            }
            String flag = c.text("specialFlag");
            for (JsonObject l : cart) {
                if (Data.text(l, "cdId").equals(Data.text(g, "cdId")) && Data.text(l, "specialFlag").equals(flag)) {
                    l.addProperty("buyNum", Math.min(50, l.get("buyNum").getAsInt() + buyNum));
                    l.addProperty("updateTime", System.currentTimeMillis());
                    return Reply.ok("加入购物车成功", null);
                }
            }
            JsonObject l = g.deepCopy();
            l.remove("description");
            l.addProperty("id", store.newId());
            l.addProperty("buyNum", buyNum);
            l.addProperty("loginName", Data.text(user, "loginName"));
            l.addProperty("rightItemName", c.text("rightItemName"));
            l.addProperty("specialFlag", flag);
            if ("1".equals(flag) && !c.text("sellingPrice").isEmpty()) {
                l.addProperty("price", c.text("sellingPrice"));
            }
            l.addProperty("appImag", HomeHandlers.absolute(Data.text(g, "appImag")));
            l.addProperty("pcImag", HomeHandlers.absolute(Data.text(g, "pcImag")));
            l.addProperty("delFlag", "0");
            l.addProperty("createTime", System.currentTimeMillis());
            l.addProperty("updateTime", System.currentTimeMillis());
            cart.add(l);
        }
        return Reply.ok("加入购物车成功", null);
    }

    /** The number of lines in the cart. */
    public Reply cartCount(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        return Reply.ok(String.valueOf(store.items(user, "cart").size()));
    }

    /** The cart's lines grouped by their first category name (the cart screen's shop groups). */
    public Reply cartList(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        synchronized (store) {
            for (JsonObject l : store.items(user, "cart")) {
                JsonObject line = l.deepCopy();
                line.addProperty("upState", "1".equals(Data.text(l, "upState")) ? 0 : 1); // the cart reads 1 as off sale
                groups.computeIfAbsent(Data.text(l, "categoryName1"), k -> new JsonArray()).add(line);
            }
        }
        JsonObject data = new JsonObject();
        for (Map.Entry<String, JsonArray> g : groups.entrySet()) {
            data.add(g.getKey(), g.getValue());
        }
        return Reply.ok(data);
    }

    /** Removes the cart lines whose ids are listed (comma separated). */
    public Reply cartDelete(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        List<String> ids = List.of(c.text("ids").split(","));
        boolean removed;
        synchronized (store) {
            removed = store.items(user, "cart").removeIf(l -> ids.contains(Data.text(l, "id")));
        }
        return removed ? Reply.ok("删除成功", null) : Reply.fail("请选择要删除的商品");
    }

    // ---- orders

    /**
     * Makes an unpaid order of the listed items (shoppingCartList: cart line id or cdId, buyNum),
     * takes the ordered lines out of the cart and answers OrderBrandBean with the payment request
     * of the chosen pay type (1 Alipay order string, 2 WeChat pay request).
     */
    public Reply createOrder(Call c) throws Exception {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        JsonArray items = c.params.has("shoppingCartList") && c.params.get("shoppingCartList").isJsonArray()
                ? c.params.getAsJsonArray("shoppingCartList") : new JsonArray();
        if (items.size() == 0 && !c.text("cdId").isEmpty()) {
            JsonObject one = new JsonObject();
            one.addProperty("cdId", c.text("cdId"));
            one.addProperty("buyNum", c.text("buyNum"));
            items.add(one);
        }
        if (items.size() == 0) {
            return Reply.fail("请选择要购买的商品");
        }
        String orderNum = "YO" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + store.newId();
        double rate = taxRate("commem_tax");
        BigDecimal total = BigDecimal.ZERO;
        BigDecimal tax = BigDecimal.ZERO;
        JsonArray details = new JsonArray();
        List<String> lineIds = new ArrayList<>();
        synchronized (store) {
            List<JsonObject> cart = store.items(user, "cart");
            int n = 0;
            for (JsonElement e : items) {
                JsonObject it = e.getAsJsonObject();
                JsonObject line = find(cart, "id", Data.text(it, "id"));
                JsonObject g = goods(line != null ? Data.text(line, "cdId") : Data.text(it, "cdId"));
                if (g == null) {
                    return Reply.fail("商品不存在或已下架");
                }
                int buyNum = Math.max(1, parseInt(Data.text(it, "buyNum"), line != null ? line.get("buyNum").getAsInt() : 1));
                String price = line != null ? Data.text(line, "price") : Data.text(g, "price");
                if ("1".equals(Data.text(it, "specialFlag")) && !Data.text(it, "sellingPrice").isEmpty()) {
                    price = Data.text(it, "sellingPrice");
                }
                BigDecimal sum = new BigDecimal(price).multiply(BigDecimal.valueOf(buyNum));
                BigDecimal t = sum.multiply(BigDecimal.valueOf(rate)).setScale(2, RoundingMode.HALF_UP);
                total = total.add(sum);
                tax = tax.add(t);
                JsonObject d = new JsonObject();
                d.addProperty("id", String.valueOf(store.newId()));
                d.addProperty("detailNum", orderNum + "-" + (++n));
                d.addProperty("serviceNo", "SV" + orderNum.substring(2) + "-" + n);
                d.addProperty("orderNum", orderNum);
                d.addProperty("cdId", Data.text(g, "cdId"));
                d.addProperty("cdNo", Data.text(g, "commodityNo"));
                d.addProperty("cdName", Data.text(g, "cdName"));
                d.addProperty("cdType", Data.text(g, "categoryId1"));
                d.addProperty("productId", Data.text(g, "productId"));
                d.addProperty("productNo", Data.text(g, "productId"));
                d.addProperty("productName", Data.text(g, "productName"));
                d.addProperty("productType", "1");
                d.addProperty("price", new BigDecimal(price).doubleValue());
                d.addProperty("buyNum", String.valueOf(buyNum));
                d.addProperty("totalAccount", sum.add(t).toPlainString());
                d.addProperty("appImag", HomeHandlers.absolute(Data.text(g, "appImag")));
                d.addProperty("pcImag", HomeHandlers.absolute(Data.text(g, "pcImag")));
                d.addProperty("loginName", Data.text(user, "loginName"));
                d.addProperty("orderStatus", UNPAID);
                details.add(d);
                if (line != null) {
                    lineIds.add(Data.text(line, "id"));
                }
            }
            cart.removeIf(l -> lineIds.contains(Data.text(l, "id")));
        }
        long now = System.currentTimeMillis();
        String payType = c.text("payType").isEmpty() ? "2" : c.text("payType");
        JsonObject order = new JsonObject();
        order.addProperty("id", String.valueOf(store.newId()));
        order.addProperty("orderNum", orderNum);
        order.addProperty("loginName", Data.text(user, "loginName"));
        order.addProperty("memLevel", c.text("memLevel"));
        order.addProperty("payType", payType);
        order.addProperty("orderStatus", UNPAID);
        order.addProperty("orderSource", c.text("orderSource"));
        order.addProperty("deviceInfo", "0");
        order.addProperty("invoice", c.text("invoice"));
        order.addProperty("invoiceInfoStatus", "0");
        order.addProperty("accountName", c.text("accountName"));
        order.addProperty("bankCode", c.text("bankCode"));
        order.addProperty("accountNo", c.text("accountNo"));
        order.addProperty("companyName", c.text("subjectName"));
        order.addProperty("price", total.doubleValue());
        order.addProperty("tax", tax.doubleValue());
        order.addProperty("totalAccount", total.add(tax).doubleValue());
        order.addProperty("buyNum", items.size());
        order.addProperty("contractStatus", contractStatus(details));
        order.addProperty("offlinePayStatus", "4".equals(payType) ? "5" : ""); // 待上传凭证 until a proof is sent
        order.addProperty("createTime", now);
        order.addProperty("updateTime", now);
        order.add("detailList", details);
        order.add("progress", new JsonArray());
        progress(order, "1", "订单已提交", "订单 " + orderNum + " 已提交，等待支付");
        store.items(user, "orders").add(0, order);
        if ("0".equals(payType)) {
            // The confirm screen then asks for the code that confirms the balance payment.
            store.newSmsCode(Data.text(user, "phone"), "余额支付");
        }

        JsonObject brand = new JsonObject();
        JsonObject o = new JsonObject();
        for (String f : new String[]{"orderNum", "loginName", "memLevel", "payType", "orderStatus", "orderSource",
                "deviceInfo", "invoice", "price", "tax", "totalAccount"}) {
            o.add(f, order.get(f));
        }
        o.addProperty("buyNum", String.valueOf(items.size()));
        o.addProperty("createTime", String.valueOf(now));
        o.addProperty("updateTime", String.valueOf(now));
        brand.add("order", o);
        String amount = total.add(tax).setScale(2, RoundingMode.HALF_UP).toPlainString();
        if ("2".equals(payType)) {
            brand.add("wxPay", weChatRequest(orderNum, amount));
        } else if ("1".equals(payType)) {
            brand.addProperty("aliPay", "app_id=stub&method=alipay.trade.app.pay&out_trade_no=" + orderNum
                    + "&total_amount=" + amount + "&subject=" + Data.text(details.get(0).getAsJsonObject(), "cdName"));
        }
        return Reply.ok(brand);
    }

    /** A WeChat app pay request for the order (nothing is charged: the stand-in has no WeChat). */
    private static JsonObject weChatRequest(String orderNum, String amount) throws Exception {
        JsonObject wx = new JsonObject();
        wx.addProperty("appid", "wx-stub");
        wx.addProperty("partnerid", "stub-merchant");
        wx.addProperty("prepayid", "wx" + orderNum);
        wx.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
        wx.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        wx.addProperty("package", "Sign=WXPay");
        StringBuilder sign = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-1").digest((orderNum + amount
                + wx.get("noncestr").getAsString()).getBytes("UTF-8"))) {
            sign.append(String.format("%02x", b));
        }
        wx.addProperty("sign", sign.toString());
        return wx;
    }

    /** Contracts for a cart order (orderNum): marks the order's contract made; answers the order number. */
    public Reply cartContract(Call c) {
        JsonObject order = order(c, "orderNum");
        if (order == null) {
            return Reply.fail("订单不存在");
        }
        order.addProperty("contractStatus", contractStatus(order.getAsJsonArray("detailList")));
        order.addProperty("agreementType", "1");
        return Reply.ok(Data.text(order, "orderNum"));
    }

    /** A new order's contractStatus: 1 (approved, its rows wait for the buyer's consent) when its goods list a contract, else 0. */
    private int contractStatus(JsonArray details) {
        for (JsonElement e : details) {
            if (store.data.find("contractTemplates", "categoryId1", Data.text(e.getAsJsonObject(), "cdType")) != null) {
                return 1;
            }
        }
        return 0;
    }

    /**
     * HeTongListBean list: the contract templates for goods (commodityId, a list of cdIds) or for an
     * order's goods (orderNum), by the goods' first category. An order's contract relates to its
     * template (relationContractId) under its own id; until the order is paid it may change and has
     * no signed PDF (the app opens it as a page), once paid its PDF is the order's contract.
     */
    public Reply contractTemplates(Call c) {
        List<String> categories = new ArrayList<>();
        if (c.params.has("commodityId") && c.params.get("commodityId").isJsonArray()) {
            for (JsonElement e : c.params.getAsJsonArray("commodityId")) {
                JsonObject g = goods(e.getAsString());
                if (g != null) {
                    categories.add(Data.text(g, "categoryId1"));
                }
            }
        }
        JsonObject order = order(c, "orderNum");
        if (order != null) {
            for (JsonElement e : order.getAsJsonArray("detailList")) {
                categories.add(Data.text(e.getAsJsonObject(), "cdType"));
            }
        }
        JsonArray out = new JsonArray();
        for (JsonObject t : store.data.list("contractTemplates")) {
            if (categories.contains(Data.text(t, "categoryId1"))) {
                JsonObject r = t.deepCopy();
                r.remove("categoryId1");
                r.addProperty("fileUrl", HomeHandlers.absolute(Data.text(t, "fileUrl")));
                r.addProperty("fileUrlNopact", HomeHandlers.absolute(Data.text(t, "fileUrl")));
                if (order != null) {
                    boolean paid = PAID.equals(Data.text(order, "orderStatus"));
                    String signed = paid ? StubServer.get().baseUrl() + "/openapi/V2/contract/orderPdf/"
                            + Data.text(order, "orderNum") + "?token=" + c.token() : "";
                    r.addProperty("id", contractId(store, order, Data.text(t, "id")));
                    r.addProperty("relationContractId", t.get("id").getAsInt());
                    r.addProperty("fileUrl", signed);
                    r.addProperty("fileUrlNopact", signed);
                    r.addProperty("canUpdate", !paid);
                    contractState(r, order, c);
                }
                r.addProperty("showPact", 1);
                if (!r.has("status")) {
                    r.addProperty("status", 1);
                }
                out.add(r);
            }
        }
        return Reply.ok(out);
    }

    /** The id of an order's own contract on a template, kept on the order (contractIds: template id to contract id). */
    static long contractId(Store store, JsonObject order, String templateId) {
        synchronized (store) {
            if (!order.has("contractIds")) {
                order.add("contractIds", new JsonObject());
            }
            JsonObject ids = order.getAsJsonObject("contractIds");
            if (!ids.has(templateId)) {
                ids.addProperty(templateId, store.newId());
            }
            return ids.get(templateId).getAsLong();
        }
    }

    /** The template id of an order's own contract (contractId), or null when the order has no such contract. */
    static String contractTemplate(JsonObject order, String contractId) {
        if (order != null && order.has("contractIds")) {
            for (Map.Entry<String, JsonElement> e : order.getAsJsonObject("contractIds").entrySet()) {
                if (e.getValue().getAsString().equals(contractId)) {
                    return e.getKey();
                }
            }
        }
        return null;
    }

    /**
     * The state of an order's contract row: an instalment order (statusType 1) is in approval until
     * its down payment is paid (1, then 2); another order's contract (statusType 0) is approved and
     * waits for the buyer's consent (4) until agreed (6), or is in review (3) or refused (2) as the
     * order's contractStatus says; changed terms mark it modified; applyStatus 1 once its paper copy
     * was asked for.
     */
    private void contractState(JsonObject r, JsonObject order, Call c) {
        boolean paid = PAID.equals(Data.text(order, "orderStatus"));
        int review = parseInt(Data.text(order, "contractStatus"), 0);
        if ("1".equals(Data.text(order, "installment"))) {
            r.addProperty("statusType", "1");
            r.addProperty("status", paid ? 2 : 1);
        } else {
            r.addProperty("statusType", "0");
            r.addProperty("status", order.has("contractAgreed") ? 6 : review == 4 ? 2 : review == 2 || review == 3 ? 3 : 4);
        }
        r.addProperty("isModify", order.has("contractModify") ? 1 : 0);
        boolean applied = false;
        JsonObject user = accounts.user(c);
        for (JsonObject p : user == null ? new ArrayList<JsonObject>() : store.items(user, "paperContracts")) {
            applied |= Data.text(p, "orderNum").equals(Data.text(order, "orderNum"));
        }
        r.addProperty("applyStatus", applied ? "1" : "0");
    }

    /** Invoice details for an order (orderNo): kept on the order, whose invoice status becomes applied. */
    public Reply writeInvoice(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        JsonObject order = order(c, "orderNo");
        if (order == null && c.text("orderNo").startsWith("XF")) {
            // A renewal order (RenewalHandlers.orderNo): its confirm screen saves the invoice before the
            // payment request keeps the order, which then carries invoice "1".
            order = new JsonObject();
            order.addProperty("orderNum", c.text("orderNo"));
        }
        List<JsonObject> scans = store.items(user, "smartScans");
        if (order == null) { // a smart order that a scan started (recognizeContract): its invoice is sent before the order
            order = find(scans, "orderNum", c.text("orderNo"));
        }
        if (order == null) {
            return Reply.fail("订单不存在");
        }
        if (c.text("invoiceHead").isEmpty()) {
            return Reply.fail("请填写发票抬头");
        }
        JsonObject inv = new JsonObject();
        for (String f : new String[]{"invoiceType", "certifType", "invoiceHead", "invoiceCode", "orderNo", "phone", "email",
                "user", "content", "crmid", "address", "custAddr", "custPhone", "taxpayerProve", "businessLicence", "bank",
                "bankId", "invoiceDataImg", "invoiceAddress"}) {
            inv.addProperty(f, c.text(f));
        }
        inv.addProperty("userName", c.text("user"));
        int kind = parseInt(c.text("invoiceType"), 0); // 1 增值税专用发票, 2 电子普通发票, 3 纸质普通发票
        inv.addProperty("invoiceTypeStr", kind >= 1 && kind <= 3 ? new String[]{"增值税专用发票", "电子普通发票", "纸质普通发票"}[kind - 1] : "");
        order.add("invoiceInfo", inv);
        order.addProperty("invoiceInfoStatus", "1");
        order.addProperty("invoice", "1");
        JsonObject saved = inv.deepCopy();
        saved.remove("orderNo");
        List<JsonObject> mine = store.items(user, "invoiceDefault");
        synchronized (store) {
            if (!scans.contains(order)) { // a smart order's invoice is its customer's (preInvoiceDataByCrm), not the account's own
                mine.clear();
                mine.add(saved);
            }
        }
        return Reply.ok("开票信息提交成功", Data.text(order, "orderNum"));
    }

    /** MyOrderBean: one page of the account's orders, newest first, of one orderStatus when given. */
    public Reply orderList(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        String status = c.text("orderStatus");
        String num = c.text("orderNum");
        List<JsonObject> all = new ArrayList<>();
        synchronized (store) {
            for (JsonObject o : store.items(user, "orders")) {
                if ((status.isEmpty() || status.equals(Data.text(o, "orderStatus")))
                        && (num.isEmpty() || Data.text(o, "orderNum").contains(num))) {
                    JsonObject copy = o.deepCopy();
                    copy.add("vouchers", WalletHandlers.vouchers(store, user, Data.text(o, "orderNum")));
                    all.add(copy);
                }
            }
        }
        return Reply.ok(SearchHandlers.page(all, c.num("pageNo", 1), c.num("pageSize", 10)));
    }

    /** MyOrderDetailBean of one order (orderNum). */
    public Reply orderDetail(Call c) {
        JsonObject order = order(c, "orderNum");
        if (order == null) {
            return Reply.fail("订单不存在");
        }
        JsonObject d = order.deepCopy();
        d.addProperty("price", Data.text(order, "price"));
        d.addProperty("buyNum", Data.text(order, "buyNum"));
        d.addProperty("createTime", Data.text(order, "createTime"));
        d.addProperty("updateTime", Data.text(order, "updateTime"));
        d.addProperty("payNum", Data.text(order, "totalAccount"));
        d.addProperty("orderPaySource", "1".equals(Data.text(order, "installment")) ? "1" : "0");
        d.add("vouchers", WalletHandlers.vouchers(store, accounts.user(c), Data.text(order, "orderNum")));
        JsonObject first = order.getAsJsonArray("detailList").get(0).getAsJsonObject();
        for (String f : new String[]{"cdName", "cdNo", "cdType", "productName", "productNo", "appImag", "pcImag"}) {
            d.addProperty(f, Data.text(first, f));
        }
        // A paid line's item is saved for its service; its materials (the proxy) are unsynced (-1) until sent.
        for (JsonElement e : d.getAsJsonArray("detailList")) {
            JsonObject line = e.getAsJsonObject();
            line.addProperty("savedItem", PAID.equals(Data.text(line, "orderStatus")) ? 1 : 0);
            if (!line.has("orderItemSync")) {
                line.addProperty("orderItemSync", -1);
            }
        }
        return Reply.ok(d);
    }

    /** Deletes an unpaid order (orderNum). */
    public Reply orderDelete(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        JsonObject order = order(c, "orderNum");
        if (order == null) {
            return Reply.fail("订单不存在");
        }
        if (!UNPAID.equals(Data.text(order, "orderStatus"))) {
            return Reply.fail("只能删除待支付的订单");
        }
        synchronized (store) {
            store.items(user, "orders").remove(order);
        }
        return Reply.ok("删除成功", Data.text(order, "orderNum"));
    }

    /**
     * Pays an unpaid order (orderNum) from the account's own balance, confirmed by its pay password:
     * codes 2 wrong password or order, 4 balance too low, 5 no pay password yet.
     */
    public Reply walletPay(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        if (!user.has("payPassword")) {
            return Reply.fail(5, "您还未设置支付密码");
        }
        if (!Data.text(user, "payPassword").equals(c.text("payPassword"))) {
            return Reply.fail(2, "支付密码错误");
        }
        return payFromBalance(user, order(c, "orderNum"), "7");
    }

    /** Pays an unpaid order (orderNum) from the balance, confirmed by the SMS code sent to the account's phone. */
    public Reply balancePay(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        if (!store.useSmsCode(Data.text(user, "phone"), c.text("payPassword"))) {
            return Reply.fail(2, "验证码错误");
        }
        return payFromBalance(user, order(c, "orderNum"), "0");
    }

    /** YuEMoneyBean: what an unpaid order (orderNum) takes from the balance; sends the code that confirms it. */
    public Reply balanceAmount(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        JsonObject order = order(c, "orderNum");
        if (order == null || !UNPAID.equals(Data.text(order, "orderStatus"))) {
            return Reply.fail(2, "订单不存在或无需支付");
        }
        store.newSmsCode(Data.text(user, "phone"), "余额支付");
        JsonObject r = new JsonObject();
        r.addProperty("totalAccount", new BigDecimal(Data.text(order, "totalAccount")).setScale(2, RoundingMode.HALF_UP).toPlainString());
        return Reply.ok(r);
    }

    /** CheckBankHuiKuanBean: the account to remit to, that of the account's latest offline order, else the first service subject's. */
    public Reply remittanceAccount(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        JsonObject r = new JsonObject();
        for (JsonObject o : store.items(user, "orders")) {
            if ("4".equals(Data.text(o, "payType")) && !Data.text(o, "accountNo").isEmpty()) {
                r.addProperty("accountName", Data.text(o, "accountName"));
                r.addProperty("bankAccount", Data.text(o, "accountNo"));
                r.addProperty("bankName", Data.text(o, "bankCode"));
                return Reply.ok(r);
            }
        }
        List<JsonObject> subjects = store.data.list("serviceSubjects");
        if (subjects.isEmpty()) {
            return Reply.fail("未查询到汇款信息");
        }
        r.addProperty("accountName", Data.text(subjects.get(0), "accountName"));
        r.addProperty("bankAccount", Data.text(subjects.get(0), "accountNum"));
        r.addProperty("bankName", Data.text(subjects.get(0), "bankName"));
        return Reply.ok(r);
    }

    private Reply payFromBalance(JsonObject user, JsonObject order, String payType) {
        if (order == null || !UNPAID.equals(Data.text(order, "orderStatus"))) {
            return Reply.fail(2, "订单不存在或无需支付");
        }
        BigDecimal total = new BigDecimal(Data.text(order, "totalAccount"));
        synchronized (store) {
            BigDecimal balance = balance(user);
            if (balance.compareTo(total) < 0) {
                return Reply.fail(4, "余额不足");
            }
            user.addProperty("availableMoney", balance.subtract(total).setScale(2, RoundingMode.HALF_UP).toPlainString());
            order.addProperty("orderStatus", PAID);
            order.addProperty("payType", payType);
            order.addProperty("payTime", System.currentTimeMillis());
            for (JsonElement e : order.getAsJsonArray("detailList")) {
                e.getAsJsonObject().addProperty("orderStatus", PAID);
            }
            progress(order, "2", "已支付", "余额支付 ¥" + total.setScale(2, RoundingMode.HALF_UP).toPlainString());
        }
        return Reply.ok("支付成功", Data.text(order, "orderNum"));
    }

    /** Review of an order's amount change: {status: 4 in review once a change was asked, 0 none}. */
    public Reply orderMoneyStatus(Call c) {
        JsonObject order = order(c, "orderNum");
        if (order == null) {
            return Reply.fail("订单不存在");
        }
        JsonObject r = new JsonObject();
        r.addProperty("status", order.has("modifiedAmount") ? 4 : 0);
        return Reply.ok(r);
    }

    /** One step of an order's progress (what the over-booking detail lists). */
    private void progress(JsonObject order, String code, String name, String desc) {
        JsonObject p = new JsonObject();
        p.addProperty("id", String.valueOf(store.newId()));
        p.addProperty("processCode", code);
        p.addProperty("processName", name);
        p.addProperty("processDesc", desc);
        p.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        order.getAsJsonArray("progress").add(p);
    }

    /** MyCaseBean list: a page of the services ordered (one per order line), newest first, with their latest step. */
    public Reply cases(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        List<JsonObject> all = new ArrayList<>();
        synchronized (store) {
            for (JsonObject o : store.items(user, "orders")) {
                JsonArray steps = o.getAsJsonArray("progress");
                String step = steps.size() == 0 ? "" : Data.text(steps.get(steps.size() - 1).getAsJsonObject(), "processName");
                for (JsonElement e : o.getAsJsonArray("detailList")) {
                    JsonObject d = e.getAsJsonObject();
                    JsonObject r = new JsonObject();
                    r.addProperty("id", Data.text(d, "id"));
                    r.addProperty("billId", Data.text(d, "serviceNo"));
                    r.addProperty("orderNo", Data.text(o, "orderNum"));
                    r.addProperty("detailNum", Data.text(d, "detailNum"));
                    r.addProperty("productName", Data.text(d, "cdName"));
                    r.addProperty("price", d.get("price").getAsDouble());
                    r.addProperty("buyNum", Data.text(d, "buyNum"));
                    r.addProperty("appImag", Data.text(d, "appImag"));
                    r.addProperty("pcImag", Data.text(d, "pcImag"));
                    r.addProperty("processName", step);
                    r.addProperty("userName", Data.text(user, "nickName"));
                    r.addProperty("billAgentName", Data.text(o, "companyName"));
                    all.add(r);
                }
            }
        }
        return Reply.ok(Data.array(Data.page(all, c.num("pageNo", 1), c.num("pageSize", 10))));
    }

    /** CheckScheduleBean: the progress of one ordered service (serviceNo) of an order (orderNum). */
    public Reply caseDetail(Call c) {
        JsonObject user = accounts.user(c);
        JsonObject order = order(c, "orderNum");
        if (user == null || order == null) {
            return Reply.fail("订单不存在");
        }
        for (JsonElement e : order.getAsJsonArray("detailList")) {
            JsonObject d = e.getAsJsonObject();
            if (!c.text("serviceNo").isEmpty() && !c.text("serviceNo").equals(Data.text(d, "serviceNo"))) {
                continue;
            }
            JsonObject r = new JsonObject();
            r.addProperty("id", Data.text(d, "id"));
            r.addProperty("orderNo", Data.text(order, "orderNum"));
            r.addProperty("serviceNo", Data.text(d, "serviceNo"));
            r.addProperty("billId", Data.text(d, "serviceNo"));
            r.addProperty("detailNum", Data.text(d, "detailNum"));
            r.addProperty("productName", Data.text(d, "cdName"));
            r.addProperty("price", Data.text(d, "price"));
            r.addProperty("buyNum", Data.text(d, "buyNum"));
            r.addProperty("appImag", Data.text(d, "appImag"));
            r.addProperty("pcImag", Data.text(d, "pcImag"));
            r.addProperty("custName", Data.text(user, "companyName"));
            r.addProperty("userName", Data.text(user, "nickName"));
            r.addProperty("billAgentName", Data.text(order, "companyName"));
            JsonArray steps = new JsonArray();
            for (JsonElement p : order.getAsJsonArray("progress")) {
                JsonObject step = p.getAsJsonObject().deepCopy();
                step.addProperty("billId", Data.text(d, "serviceNo"));
                steps.add(step);
            }
            r.add("progressJson", steps);
            return Reply.ok(r);
        }
        return Reply.fail("未查询到业务进度");
    }

    // ---- refunds

    /** Applies for a refund of one paid order line (orderNum, detailNum, reason). */
    public Reply applyRefund(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        JsonObject order = order(c, "orderNum");
        if (order == null) {
            return Reply.fail("订单不存在");
        }
        if (c.text("reason").isEmpty()) {
            return Reply.fail("请填写退款原因");
        }
        if (!PAID.equals(Data.text(order, "orderStatus"))) {
            return Reply.fail("该订单未支付，不能申请退款");
        }
        JsonObject line = null;
        for (JsonElement e : order.getAsJsonArray("detailList")) {
            JsonObject d = e.getAsJsonObject();
            if (c.text("detailNum").isEmpty() || c.text("detailNum").equals(Data.text(d, "detailNum"))) {
                line = d;
                break;
            }
        }
        if (line == null) {
            return Reply.fail("订单明细不存在");
        }
        for (JsonObject r : store.items(user, "refunds")) {
            if (Data.text(r, "detailNum").equals(Data.text(line, "detailNum")) && !"3".equals(Data.text(r, "orderDealStatus"))) {
                return Reply.fail("该商品已申请退款");
            }
        }
        JsonObject r = line.deepCopy();
        r.addProperty("id", String.valueOf(store.newId()));
        r.addProperty("reason", c.text("reason"));
        r.addProperty("orderDealStatus", "1");
        r.addProperty("orderStatus", "1");
        r.addProperty("orderStatusName", "处理中");
        r.addProperty("cdTypeName", Data.text(goods(Data.text(line, "cdId")), "categoryName1"));
        r.addProperty("createTime", String.valueOf(System.currentTimeMillis()));
        r.addProperty("refundTime", String.valueOf(System.currentTimeMillis()));
        store.items(user, "refunds").add(0, r);
        line.addProperty("orderDealStatus", "1");
        line.addProperty("reason", c.text("reason"));
        order.addProperty("orderStatus", "3");
        progress(order, "9", "退款申请", Data.text(line, "cdName") + " 申请退款：" + c.text("reason"));
        return Reply.ok("退款申请已提交", "退款申请已提交");
    }

    /** The refund state of an order (orderId = orderNum): its refund records. */
    public Reply refundInfo(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        JsonArray out = new JsonArray();
        for (JsonObject r : store.items(user, "refunds")) {
            if (Data.text(r, "orderNum").equals(c.text("orderId"))) {
                out.add(r.deepCopy());
            }
        }
        return Reply.ok(out);
    }

    /** OrderFundInfoBean: a page of the account's refunds of one state (1 in hand, 2 refunded, 3 refused). */
    public Reply refundList(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        String status = c.text("orderStatus");
        List<JsonObject> all = new ArrayList<>();
        synchronized (store) {
            for (JsonObject r : store.items(user, "refunds")) {
                if (status.isEmpty() || status.equals(Data.text(r, "orderStatus"))) {
                    all.add(r.deepCopy());
                }
            }
        }
        JsonObject p = SearchHandlers.page(all, c.num("pageNo", 1), c.num("pageSize", 10));
        p.addProperty("count", String.valueOf(all.size()));
        return Reply.ok(p);
    }

    // ---- smart order (an order made from a signed contract)

    /**
     * SmartRecognizeBean: what is known of a signed contract (conNo), from the data file's smartContracts, with the
     * number of the smart order that the scan starts (kept until the order is sent, so its invoice can be written first).
     */
    public Reply recognizeContract(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        JsonObject con = store.data.find("smartContracts", "conNo", c.text("conNo"));
        if (con == null) {
            return Reply.fail("未识别到该合同，请核对合同编号");
        }
        JsonObject r = con.deepCopy();
        r.addProperty("loginName", Data.text(user, "phone"));
        r.addProperty("imagePath", Data.text(con, "imagePath").replace("\"/files/", "\"" + HomeHandlers.absolute("/files/"))); // the pictures' addresses
        r.add("orderDetail", new JsonArray());
        r.add("accountData", new JsonArray());
        r.add("accountList", custAccounts(store.data, Data.text(con, "custId")));
        r.addProperty("invoice", con.has("invoiceInfo") ? "1" : "0");
        JsonObject started = new JsonObject();
        started.addProperty("orderNum", "SO" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + store.newId());
        store.items(user, "smartScans").add(started);
        r.addProperty("orderNum", Data.text(started, "orderNum"));
        return Reply.ok(r);
    }

    /** SmartRecognizeBean.AccountList list: a customer's (custId) accounts, one a bookId of its account serials, with their balances summed. */
    static JsonArray custAccounts(Data data, String custId) {
        Map<String, JsonObject> books = new LinkedHashMap<>();
        for (JsonObject s : data.filter("custAccountSerials", o -> Data.text(o, "custId").equals(custId))) {
            JsonObject a = books.computeIfAbsent(Data.text(s, "bookId"), k -> new JsonObject());
            BigDecimal sum = new BigDecimal(a.has("balance") ? Data.text(a, "balance") : "0").add(new BigDecimal(Data.text(s, "balance")));
            for (String f : new String[]{"custId", "custName", "bookId", "bookType", "bookTypeDesc"}) {
                a.addProperty(f, Data.text(s, f));
            }
            a.addProperty("balance", sum.toPlainString());
        }
        return Data.array(new ArrayList<>(books.values()));
    }

    /** CommodityKindBean list: the first-level categories of the goods. */
    public Reply goodsCategories(Call c) {
        Map<String, JsonObject> kinds = new LinkedHashMap<>();
        for (JsonObject g : store.data.list("goods")) {
            JsonObject k = new JsonObject();
            k.addProperty("id", Data.text(g, "categoryId1"));
            k.addProperty("categoryName", Data.text(g, "categoryName1"));
            k.addProperty("categoryType", "1");
            k.addProperty("parentId", "0");
            k.addProperty("productType", c.text("productType"));
            k.addProperty("delFlag", "0");
            kinds.putIfAbsent(Data.text(g, "categoryId1"), k);
        }
        return Reply.ok(Data.array(new ArrayList<>(kinds.values())));
    }

    /** SmartCommodityListBean: a page of goods of one category (typeOne) matching the keyword. */
    public Reply goodsPage(Call c) {
        List<JsonObject> all = store.data.filter("goods", g -> Data.matches(g, c.str("keyword"), "cdName", "productName")
                && (c.text("typeOne").isEmpty() || c.text("typeOne").equals(Data.text(g, "categoryId1"))));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : all) {
            JsonObject o = new JsonObject();
            o.addProperty("id", Data.text(g, "cdId"));
            o.addProperty("cdNo", Data.text(g, "commodityNo"));
            o.addProperty("cdName", Data.text(g, "cdName"));
            o.addProperty("cdPrice", Data.text(g, "price"));
            o.addProperty("appImag", HomeHandlers.absolute(Data.text(g, "appImag")));
            o.addProperty("appDetail", Data.text(g, "description"));
            o.addProperty("categoryId1", Data.text(g, "categoryId1"));
            o.addProperty("categoryName1", Data.text(g, "categoryName1"));
            o.addProperty("categoryId2", Data.text(g, "categoryId2"));
            o.addProperty("categoryName2", Data.text(g, "categoryName2"));
            o.addProperty("upState", Data.text(g, "upState"));
            o.addProperty("skuCount", "1");
            list.add(o);
        }
        return Reply.ok(SearchHandlers.page(list, c.num("pageNo", 1), c.num("pageSize", 10)));
    }

    /** SmartSkuListBean list: the products (one per goods) of the goods (commodityId = cdId). */
    public Reply goodsSkus(Call c) {
        JsonObject g = goods(c.text("commodityId"));
        JsonArray out = new JsonArray();
        if (g != null) {
            JsonObject k = new JsonObject();
            k.addProperty("id", Data.text(g, "productId"));
            k.addProperty("productNo", Data.text(g, "productId"));
            k.addProperty("commodityNo", Data.text(g, "commodityNo"));
            k.addProperty("cdId", Data.text(g, "cdId"));
            k.addProperty("cdName", Data.text(g, "cdName"));
            k.addProperty("productName", Data.text(g, "productName"));
            k.addProperty("price", Data.text(g, "price"));
            k.addProperty("attr", Data.text(g, "attr"));
            k.addProperty("categoryName1", Data.text(g, "categoryName1"));
            k.addProperty("categoryName2", Data.text(g, "categoryName2"));
            k.addProperty("upState", Data.text(g, "upState"));
            out.add(k);
        }
        return Reply.ok(out);
    }

    /** Pictures sent with a form (multipart): kept by the store, answered with their names. */
    public Reply uploadPictures(Call c) {
        JsonArray names = new JsonArray();
        String body = new String(c.body, java.nio.charset.StandardCharsets.ISO_8859_1);
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(body);
        while (m.find()) {
            names.add(HomeHandlers.absolute("/files/upload-" + store.newId() + "-" + m.group(1).replaceAll("[^A-Za-z0-9._-]", "")));
        }
        return names.size() == 0 ? Reply.fail("请选择要上传的图片") : Reply.ok(names);
    }

    /**
     * Makes a smart order (status 0, under review) from the submitted contract form, kept as buildSubmitData sends it,
     * under the number its scan answered (batchGenerate's orderNum) with the invoice written for it, and the name of its
     * contract (conNo), which the form sends empty.
     */
    public Reply submitSmartOrder(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        if (c.text("conNo").isEmpty()) {
            return Reply.fail("请输入合同编码");
        }
        JsonElement batch = c.params.get("batchGenerate");
        JsonObject started = batch != null && batch.isJsonObject()
                ? find(store.items(user, "smartScans"), "orderNum", Data.text(batch.getAsJsonObject(), "orderNum")) : null;
        JsonObject o = started != null ? started : new JsonObject();
        for (java.util.Map.Entry<String, JsonElement> e : c.params.entrySet()) {
            if (!e.getKey().equals("token")) {
                o.add(e.getKey(), e.getValue());
            }
        }
        JsonObject con = store.data.find("smartContracts", "conNo", c.text("conNo"));
        if (con != null) {
            o.addProperty("conName", Data.text(con, "conName"));
        }
        store.items(user, "smartScans").remove(started);
        String orderNum = started != null ? Data.text(started, "orderNum") : "SO" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + store.newId();
        o.addProperty("id", String.valueOf(store.newId()));
        o.addProperty("orderNum", orderNum);
        o.addProperty("status", "0");
        if (c.text("loginName").isEmpty()) {
            o.addProperty("loginName", Data.text(user, "phone"));
        }
        o.addProperty("createTime", String.valueOf(System.currentTimeMillis())); // SmartOrderAdapter reads epoch milliseconds
        store.items(user, "smartOrders").add(0, o);
        return Reply.ok("提交成功", orderNum);
    }

    /** SmartOrderListBean: a page of the account's smart orders, newest first. */
    public Reply smartOrders(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        List<JsonObject> all = new ArrayList<>();
        synchronized (store) {
            for (JsonObject o : store.items(user, "smartOrders")) {
                JsonObject r = o.deepCopy();
                r.addProperty("batchGenerate", Data.text(o, "batchGenerate"));
                all.add(r);
            }
        }
        JsonObject p = SearchHandlers.page(all, c.num("pageNo", 1), c.num("pageSize", 10));
        p.addProperty("count", String.valueOf(all.size()));
        return Reply.ok(p);
    }

    /** SmartOrderDetailBean of one smart order (id): its goods order from the sent batchGenerate, its bills from accountData. */
    public Reply smartOrder(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        JsonObject o = find(store.items(user, "smartOrders"), "id", c.text("id"));
        if (o == null) {
            return Reply.fail("订单不存在");
        }
        JsonObject r = o.deepCopy();
        JsonObject goodsOrder = o.has("batchGenerate") && o.get("batchGenerate").isJsonObject()
                ? o.getAsJsonObject("batchGenerate").deepCopy() : new JsonObject();
        JsonElement sent = goodsOrder.remove("shoppingCartList");
        JsonArray lines = sent != null && sent.isJsonArray() ? sent.getAsJsonArray() : new JsonArray();
        int count = 0;
        BigDecimal total = BigDecimal.ZERO, paid = BigDecimal.ZERO;
        for (JsonElement e : lines) {
            JsonObject l = e.getAsJsonObject();
            JsonObject g = goods(Data.text(l, "cdId"));
            if (g != null) {
                for (String f : new String[]{"cdName", "price", "productName", "appImag"}) { // the product: what kind of goods (categoryName2)
                    if (!l.has(f)) {
                        l.addProperty(f, f.equals("appImag") ? HomeHandlers.absolute(Data.text(g, f))
                                : Data.text(g, f.equals("productName") ? "categoryName2" : f));
                    }
                }
            }
            int n = parseInt(Data.text(l, "buyNum"), 1);
            count += n;
            String price = Data.text(l, "price"), pay = Data.text(l, "payAccount");
            total = total.add(new BigDecimal(price.isEmpty() ? "0" : price).multiply(BigDecimal.valueOf(n)));
            paid = paid.add(new BigDecimal(pay.isEmpty() ? "0" : pay));
            l.addProperty("totalAccount", pay); // a line's paid amount is sent as payAccount
        }
        goodsOrder.addProperty("orderStatus", Data.text(o, "status"));
        goodsOrder.addProperty("buyNum", String.valueOf(count));
        goodsOrder.addProperty("totalAccount", total.toPlainString());
        goodsOrder.addProperty("payAccount", paid.toPlainString());
        goodsOrder.add("detailList", lines);
        r.addProperty("batchGenerate", Data.text(o, "batchGenerate"));
        r.add("accountDataList", new JsonParser().parse(Data.text(o, "accountData")));
        r.add("goodsOrder", goodsOrder);
        return Reply.ok(r);
    }

    // ---- what the confirm-order screen loads

    /** OrderTaxesBean: the tax rates of the data file. */
    public Reply taxes(Call c) {
        List<JsonObject> rates = store.data.list("taxRates");
        return rates.isEmpty() ? Reply.fail("未配置税率") : Reply.ok(rates.get(0));
    }

    private double taxRate(String field) {
        List<JsonObject> rates = store.data.list("taxRates");
        return rates.isEmpty() ? 0 : rates.get(0).get(field).getAsDouble();
    }

    /** ZhuTiDetailBean: the service subject that bills the city (the data file's first subject serves any city). */
    public Reply serviceSubject(Call c) {
        String city = c.text("city");
        List<JsonObject> subjects = store.data.list("serviceSubjects");
        for (JsonObject s : subjects) {
            if (!city.isEmpty() && city.startsWith(Data.text(s, "city"))) {
                return Reply.ok(s);
            }
        }
        return subjects.isEmpty() ? Reply.fail("未查询到公司主体") : Reply.ok(subjects.get(0));
    }

    /** ContractSubjectBean: which invoices a service subject (subjectName = its account name) can issue. */
    public Reply subjectInvoice(Call c) {
        for (JsonObject s : store.data.list("serviceSubjects")) {
            if (Data.text(s, "accountName").equals(c.text("subjectName")) || Data.text(s, "name").equals(c.text("subjectName"))) {
                JsonObject r = new JsonObject();
                r.addProperty("id", Data.text(s, "subjectCode"));
                r.addProperty("subjectName", Data.text(s, "accountName"));
                for (String f : new String[]{"taxRate", "taxIdentificationNumber", "taxpayer", "isSpecialTicket",
                        "isPaperInvoice", "isElectronicInvoice", "abbreviation"}) {
                    r.addProperty(f, Data.text(s, f));
                }
                return Reply.ok(r);
            }
        }
        return Reply.fail("未查询到主体开票信息");
    }

    /**
     * FaPiaoBean: the account's last invoice details; before its first invoice, details filled in
     * from the account (its certified company or person, else its company name, phone and email).
     */
    public Reply invoiceDefault(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        List<JsonObject> mine = store.items(user, "invoiceDefault");
        if (!mine.isEmpty()) {
            return Reply.ok(mine.get(0));
        }
        JsonObject cert = user.has("certification") ? user.getAsJsonObject("certification") : null;
        boolean person = cert != null && "1".equals(Data.text(cert, "certifType"));
        JsonObject f = new JsonObject();
        // FaPiaoBean's certifType: 1 company, 2 person.
        f.addProperty("certifType", person ? "2" : "1");
        f.addProperty("invoiceHead", cert != null ? Data.text(cert, "accountName") : Data.text(user, "companyName"));
        f.addProperty("invoiceCode", cert != null && !person ? Data.text(cert, "custSocialCreditNo") : "");
        f.addProperty("userName", Data.text(user, "nickName"));
        f.addProperty("user", Data.text(user, "nickName"));
        f.addProperty("phone", Data.text(user, "phone"));
        f.addProperty("email", Data.text(user, "email"));
        f.addProperty("content", "商品明细");
        return Reply.ok(f);
    }

    /** FaPiaoBean of an order's invoice (orderNo), from what writeInvoice kept. */
    public Reply orderInvoice(Call c) {
        JsonObject order = order(c, "orderNo");
        if (order == null || !order.has("invoiceInfo")) {
            return Reply.fail("该订单暂无发票信息");
        }
        return Reply.ok(order.getAsJsonObject("invoiceInfo"));
    }

    /** The member rights (EquitiesBean list) of the account's level: none for ordinary members. */
    public Reply memberRights(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        return Reply.ok(Data.array(store.data.filter("memberRights",
                r -> Data.text(r, "levelCode").equals(Data.text(user, "levelCode")))));
    }

    /** MyAccountInfoBean: the account's balance (availableMoney, "0.00" until money is put in). */
    public Reply accountInfo(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        JsonObject r = new JsonObject();
        r.addProperty("id", Data.text(user, "id"));
        r.addProperty("userLoginname", Data.text(user, "loginName"));
        r.addProperty("userPhone", Data.text(user, "phone"));
        r.addProperty("companyName", Data.text(user, "companyName"));
        r.addProperty("nickName", Data.text(user, "nickName"));
        r.addProperty("levelName", Data.text(user, "levelName"));
        r.addProperty("availableMoney", balance(user).toPlainString());
        r.addProperty("waitMoney", "0.00");
        r.addProperty("userStatus", "1");
        r.addProperty("payPassword", user.has("payPassword") ? "1" : "");
        return Reply.ok(r);
    }

    /** QianBaoBean: the wallet balance. */
    public Reply walletBalance(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        JsonObject r = new JsonObject();
        r.addProperty("availableMoney", balance(user));
        return Reply.ok(r);
    }

    private static BigDecimal balance(JsonObject user) {
        String money = Data.text(user, "availableMoney");
        return new BigDecimal(money.isEmpty() ? "0" : money).setScale(2, RoundingMode.HALF_UP);
    }

    /** QiYeBean: the account's certified subject (certiftype 2 company, 1 person), empty when not certified. */
    public Reply certifInfo(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        JsonObject cert = user.has("certification") ? user.getAsJsonObject("certification") : null;
        JsonObject r = new JsonObject();
        if (cert != null) {
            boolean person = "1".equals(Data.text(cert, "certifType"));
            r.addProperty("certiftype", person ? "1" : "2");
            r.addProperty("etpname", Data.text(cert, "accountName"));
            r.addProperty("etplinkman", Data.text(cert, "contactName"));
            r.addProperty("contactmobile", Data.text(cert, "contactTelephone"));
            r.addProperty("mobile", Data.text(cert, "contactTelephone"));
            r.addProperty(person ? "identityno" : "licensenumber", Data.text(cert, "custSocialCreditNo"));
            r.addProperty("custMail", Data.text(cert, "custMail"));
            r.addProperty("verifystatus", 1);
        }
        return Reply.ok(r);
    }

    // ---- helpers

    /** The signed-in account's order named by the parameter, or null. */
    /** The lines of the account's paid orders whose goods the data file's combinations join to the goods cdId. */
    private List<JsonObject> combinedLines(JsonObject user, String cdId) {
        JsonObject comb = store.data.find("combinations", "cdId", cdId);
        List<JsonObject> out = new ArrayList<>();
        if (comb == null) {
            return out;
        }
        synchronized (store) {
            for (JsonObject o : store.items(user, "orders")) {
                for (JsonElement e : PAID.equals(Data.text(o, "orderStatus")) && o.has("detailList") ? o.getAsJsonArray("detailList") : new JsonArray()) {
                    for (JsonElement g : comb.getAsJsonArray("goods")) {
                        if (g.getAsString().equals(Data.text(e.getAsJsonObject(), "cdId"))) {
                            out.add(e.getAsJsonObject());
                        }
                    }
                }
            }
        }
        return out;
    }

    /** GuanLianOrderBean list: the account's paid orders of goods bought with the goods cdId, one per order and goods. */
    public Reply relatedOrders(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        for (JsonObject line : combinedLines(user, c.text("cdId"))) {
            String key = Data.text(line, "orderNum") + "/" + Data.text(line, "cdId");
            JsonObject r = rows.get(key);
            if (r == null) {
                r = new JsonObject();
                for (String f : new String[]{"orderNum", "cdName", "price", "pcImag", "appImag", "productName"}) {
                    r.addProperty(f, Data.text(line, f));
                }
                r.addProperty("buyNum", 0);
                r.add("detailNumList", new JsonArray());
                rows.put(key, r);
            }
            r.addProperty("buyNum", r.get("buyNum").getAsInt() + parseInt(Data.text(line, "buyNum"), 1));
            r.getAsJsonArray("detailNumList").add(Data.text(line, "detailNum"));
        }
        return Reply.ok(Data.array(new ArrayList<>(rows.values())));
    }

    /** GuanLianHTBean list: the lines of those orders whose order or service number holds the key (orderNum). */
    public Reply relatedContracts(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        JsonArray out = new JsonArray();
        for (JsonObject line : combinedLines(user, c.text("cdId"))) {
            if (!c.text("orderNum").isEmpty() && (Data.text(line, "orderNum") + " " + Data.text(line, "serviceNo")).contains(c.text("orderNum"))) {
                JsonObject r = new JsonObject();
                for (String f : new String[]{"orderNum", "serviceNo", "cdName", "pcImag", "appImag", "productName"}) {
                    r.addProperty(f, Data.text(line, f));
                }
                out.add(r);
            }
        }
        return Reply.ok(out);
    }

    /** SmartBillListBean list: the data file's account serials (received payments) of a customer (custId), of bookType when given. */
    public Reply accountSerials(Call c) {
        if (accounts.user(c) == null) {
            return AccountHandlers.notSignedIn();
        }
        return Reply.ok(Data.array(store.data.filter("custAccountSerials", s -> Data.text(s, "custId").equals(c.text("custId"))
                && (c.text("bookType").isEmpty() || c.text("bookType").equals(Data.text(s, "bookType"))))));
    }

    /**
     * Keeps the files handed in for an order line (orderItem: JSON of orderNo = the line's detailNum
     * and its fileList), which then counts as having its materials (orderItemSync 0).
     */
    public Reply syncItem(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        JsonObject item;
        try {
            item = new com.google.gson.JsonParser().parse(c.text("orderItem")).getAsJsonObject();
        } catch (RuntimeException e) {
            return Reply.fail("请先上传委托书");
        }
        JsonElement files = item.get("fileList");
        if (files == null || !files.isJsonArray() || files.getAsJsonArray().size() == 0) {
            return Reply.fail("请先上传委托书");
        }
        synchronized (store) {
            for (JsonObject o : store.items(user, "orders")) {
                for (JsonElement e : o.has("detailList") ? o.getAsJsonArray("detailList") : new JsonArray()) {
                    JsonObject line = e.getAsJsonObject();
                    if (Data.text(line, "detailNum").equals(Data.text(item, "orderNo"))) {
                        line.add("itemFiles", files.deepCopy());
                        line.addProperty("savedItem", 1);
                        line.addProperty("orderItemSync", 0);
                        return Reply.ok("提交成功", Data.text(line, "detailNum"));
                    }
                }
            }
        }
        return Reply.fail("订单不存在");
    }

    private JsonObject order(Call c, String param) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return null;
        }
        synchronized (store) {
            return find(store.items(user, "orders"), "orderNum", c.text(param));
        }
    }

    private static JsonObject find(List<JsonObject> list, String field, String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        for (JsonObject o : list) {
            if (value.equals(Data.text(o, field))) {
                return o;
            }
        }
        return null;
    }

    private static int parseInt(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
