package com.braderex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Contract and invoice area: the customer (CRM) record of a party name and the change of a signed
 * contract's party (data file's smartContracts), the account's signed contracts and their PDFs, the
 * paper copy of a contract sent to one of the account's addresses and its progress, an order's
 * contract as PDF with changes of its terms and amount (data file's agreementTypes), the invoice of
 * an order (written by the shop area) with its status, the issued electronic invoice as PDF and by
 * email, and the trademark proxy as PDF.
 */
public class ContractHandlers {

    private final Store store;
    private final AccountHandlers accounts;

    public ContractHandlers(Store store, AccountHandlers accounts) {
        this.store = store;
        this.accounts = accounts;
    }

    /** SmartCrmInfoBean of a company name (accountName): the company and its contacts. */
    public Reply crmInfo(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        JsonObject company = store.data.find("companies", "orgName", c.text("accountName"));
        if (company == null) {
            return Reply.fail("未查询到该客户信息");
        }
        JsonObject crm = new JsonObject();
        crm.addProperty("custId", Data.text(company, "id"));
        crm.addProperty("custName", Data.text(company, "orgName"));
        crm.addProperty("custTypeName", Data.text(company, "enterpriseType"));
        crm.addProperty("custAddr", Data.text(company, "address"));
        crm.addProperty("custEmail", Data.text(company, "email"));
        crm.addProperty("custFax", "");
        JsonArray contacts = new JsonArray();
        JsonObject contact = new JsonObject();
        contact.addProperty("id", Data.text(company, "id") + "-1");
        contact.addProperty("name", Data.text(company, "corporation"));
        contact.addProperty("phone", Data.text(company, "telphone"));
        contact.addProperty("khmc", Data.text(company, "orgName"));
        contacts.add(contact);
        JsonObject r = new JsonObject();
        r.add("crmInfo", crm);
        r.add("listContact", contacts);
        return Reply.ok(r);
    }

    /** FaPiaoBean of a CRM customer (custName): the company's invoice details and the account's contact. */
    public Reply crmInvoice(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        JsonObject company = store.data.find("companies", "orgName", c.text("custName"));
        if (company == null) {
            return Reply.fail("未查询到该客户信息");
        }
        JsonObject f = new JsonObject();
        f.addProperty("certifType", "1");
        f.addProperty("invoiceHead", Data.text(company, "orgName"));
        f.addProperty("invoiceCode", Data.text(company, "creditCode"));
        f.addProperty("custAddr", Data.text(company, "address"));
        f.addProperty("custPhone", Data.text(company, "telphone"));
        f.addProperty("crmid", Data.text(company, "id"));
        f.addProperty("orderNo", c.text("orderNo"));
        f.addProperty("userName", Data.text(user, "nickName"));
        f.addProperty("phone", Data.text(user, "phone"));
        f.addProperty("email", Data.text(user, "email"));
        f.addProperty("content", "商品明细");
        return Reply.ok(f);
    }

    /** Changes the party (甲方) of a signed contract; answers AccountListBeans of the new party. */
    public Reply changeParty(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        JsonObject con = store.data.find("smartContracts", "conNo", c.text("conNo"));
        if (con == null) {
            return Reply.fail("合同不存在");
        }
        if (c.text("custName").isEmpty()) {
            return Reply.fail("请输入甲方名称");
        }
        synchronized (store) {
            con.addProperty("partyName", c.text("custName"));
            con.addProperty("custId", c.text("custId"));
            con.addProperty("contactName", c.text("custContractsName"));
            con.addProperty("contactMobile", c.text("custContractsMobile"));
        }
        JsonObject r = new JsonObject();
        r.add("accountList", ShopHandlers.custAccounts(store.data, c.text("custId")));
        return Reply.ok("修改成功", r);
    }

    /**
     * ContactManagerBean list: the signed contracts (data file's smartContracts) whose party is the
     * account's company; flag "1" once the paper copy was asked for.
     */
    public Reply myContracts(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        JsonArray list = new JsonArray();
        for (JsonObject con : store.data.filter("smartContracts",
                o -> Data.text(o, "partyName").equals(Data.text(user, "companyName")))) {
            boolean asked = false;
            for (JsonObject p : store.items(user, "paperContracts")) {
                asked |= Data.text(p, "conno").equals(Data.text(con, "conNo"));
            }
            JsonObject row = new JsonObject();
            row.addProperty("contractId", Data.text(con, "id"));
            row.addProperty("conno", Data.text(con, "conNo"));
            row.addProperty("custName", Data.text(con, "partyName"));
            row.addProperty("orderNo", Data.text(con, "orderNum"));
            row.addProperty("followUserName", Data.text(con, "conName"));
            row.addProperty("followUserTel", Data.text(con, "dealTime"));
            row.addProperty("flag", asked ? "1" : "0");
            // "1" (查看进度) once the contract has cases (data file's contractCases) to follow.
            row.addProperty("lineStatus", store.data.find("contractCases", "conno", Data.text(con, "conNo")) == null ? "0" : "1");
            list.add(row);
        }
        return Reply.ok(list);
    }

    /** The URL of the electronic copy of one of the account's contracts (conno). */
    public Reply electronicContract(Call c) {
        JsonObject con = ownContract(c, c.text("conno"));
        if (con == null) {
            return Reply.fail("合同不存在");
        }
        return Reply.ok(StubServer.get().baseUrl() + "/openapi/V2/contract/pdf/" + Data.text(con, "conNo")
                + "?token=" + c.token());
    }

    /** A contract of the account as a one-page PDF made from its record. */
    public Reply contractPdf(Call c) {
        JsonObject con = ownContract(c, c.path("conNo"));
        if (con == null) {
            return Reply.notFound("contract");
        }
        String[] lines = {"Contract " + Data.text(con, "conNo"), "Party: " + Data.text(con, "custId"),
                "Amount: " + Data.text(con, "conCount"), "Signed: " + Data.text(con, "dealTime")};
        return Reply.bytes("application/pdf", CompanyHandlers.pdf(lines));
    }

    /**
     * ContractPdfUrlBean: the URL of the contract made for one of the account's orders (orderNum),
     * or, before ordering, for buyNum of a product (skuId).
     */
    public Reply orderContract(Call c) {
        String url;
        if (c.text("orderNum").isEmpty()) {
            if (accounts.user(c) == null || store.data.find("goods", "productId", c.text("skuId")) == null) {
                return Reply.fail("商品不存在或已下架");
            }
            url = "/openapi/V2/contract/goodsPdf/" + c.text("skuId") + "?buyNum=" + c.num("buyNum", 1) + "&token=";
        } else if (order(c, c.text("orderNum")) != null) {
            url = "/openapi/V2/contract/orderPdf/" + c.text("orderNum") + "?token=";
        } else {
            return Reply.fail("订单不存在");
        }
        JsonObject r = new JsonObject();
        r.addProperty("pdfUrl", StubServer.get().baseUrl() + url + c.token());
        return Reply.ok(r);
    }

    /** The contract for buyNum of a product (skuId) as a one-page PDF. */
    public Reply goodsContractPdf(Call c) {
        JsonObject g = store.data.find("goods", "productId", c.path("skuId"));
        if (accounts.user(c) == null || g == null) {
            return Reply.notFound("contract");
        }
        int buyNum = c.num("buyNum", 1);
        String[] lines = {"Service contract", "Service " + Data.text(g, "commodityNo") + " x " + buyNum,
                "Amount: " + new java.math.BigDecimal(Data.text(g, "price")).multiply(java.math.BigDecimal.valueOf(buyNum))};
        return Reply.bytes("application/pdf", CompanyHandlers.pdf(lines));
    }

    /** The contract of an order as a one-page PDF: its services and amount. */
    public Reply orderContractPdf(Call c) {
        JsonObject order = order(c, c.path("orderNum"));
        if (order == null) {
            return Reply.notFound("contract");
        }
        List<String> lines = new java.util.ArrayList<>();
        lines.add("Service contract of order " + Data.text(order, "orderNum"));
        if (order.has("detailList")) {
            for (com.google.gson.JsonElement e : order.getAsJsonArray("detailList")) {
                lines.add("Service " + Data.text(e.getAsJsonObject(), "cdNo") + " x " + Data.text(e.getAsJsonObject(), "buyNum"));
            }
        }
        lines.add("Amount: " + Data.text(order, "totalAccount"));
        return Reply.bytes("application/pdf", CompanyHandlers.pdf(lines.toArray(new String[0])));
    }

    /**
     * HeTongH5Bean: the goods of an order's contract as its contract page shows them (good_info),
     * kept under a new id that the page is opened with (contentId).
     */
    public Reply contractPageContent(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        if (!c.params.has("good_info") || !c.params.get("good_info").isJsonArray()
                || c.params.getAsJsonArray("good_info").size() == 0) {
            return Reply.fail("合同商品信息为空");
        }
        JsonObject content = new JsonObject();
        content.addProperty("id", String.valueOf(store.newId()));
        content.add("goodInfo", c.params.get("good_info").deepCopy());
        content.addProperty("createTime", System.currentTimeMillis());
        store.items(user, "contractContents").add(content);
        JsonObject r = new JsonObject();
        r.addProperty("id", Data.text(content, "id"));
        return Reply.ok(r);
    }

    /**
     * HeTongDetailBean of a contract template (contractId: the template's, or the own contract's of the
     * order orderNum) and the changes asked for it on an order (orderNum).
     */
    public Reply contractDetail(Call c) {
        if (accounts.user(c) == null) {
            return AccountHandlers.notSignedIn();
        }
        JsonObject order = order(c, c.text("orderNum"));
        String own = ShopHandlers.contractTemplate(order, c.text("contractId"));
        JsonObject template = store.data.find("contractTemplates", "id", own != null ? own : c.text("contractId"));
        if (template == null) {
            return Reply.fail("合同不存在");
        }
        JsonObject info = new JsonObject();
        for (String f : new String[]{"id", "contractName", "commodityTypeId", "commodityTypeName"}) {
            info.add(f, template.get(f));
        }
        JsonObject r = new JsonObject();
        r.add("contractInfo", info);
        if (order != null && order.has("contractModify")) {
            r.add("contractModify", order.get("contractModify").deepCopy());
        }
        r.addProperty("contractStatus", 0);
        return Reply.ok(r);
    }

    /**
     * Asks to change the terms (modifyContent) of the contract of one of the account's orders; on
     * contract/add without modifyContent, signs the order's listed contracts (contractIdList, else
     * contractId: templates of its goods' categories), which become the order's own contracts.
     */
    public Reply changeTerms(Call c) {
        JsonObject order = order(c, c.text("orderNum"));
        if (order == null) {
            return Reply.fail("订单不存在");
        }
        if (!c.params.has("modifyContent") && c.path.endsWith("/contract/add")) {
            JsonArray ids = c.params.has("contractIdList") && c.params.get("contractIdList").isJsonArray()
                    ? c.params.getAsJsonArray("contractIdList") : new JsonArray();
            if (ids.size() == 0 && !c.text("contractId").isEmpty()) {
                ids.add(c.text("contractId"));
            }
            List<String> categories = new java.util.ArrayList<>();
            for (com.google.gson.JsonElement e : order.getAsJsonArray("detailList")) {
                categories.add(Data.text(e.getAsJsonObject(), "cdType"));
            }
            List<String> templates = new java.util.ArrayList<>();
            for (com.google.gson.JsonElement e : ids) {
                String own = ShopHandlers.contractTemplate(order, e.getAsString());
                JsonObject t = store.data.find("contractTemplates", "id", own != null ? own : e.getAsString());
                if (t == null || !categories.contains(Data.text(t, "categoryId1"))) {
                    return Reply.fail("合同不存在");
                }
                templates.add(Data.text(t, "id"));
            }
            if (templates.isEmpty()) {
                return Reply.fail("请选择合同");
            }
            for (String t : templates) {
                ShopHandlers.contractId(store, order, t);
            }
            return Reply.ok("合同已签署", Data.text(order, "orderNum"));
        }
        if (!c.params.has("modifyContent") || !c.params.get("modifyContent").isJsonObject()) {
            return Reply.fail("请输入您要修改的条款内容");
        }
        synchronized (store) {
            order.add("contractModify", c.params.getAsJsonObject("modifyContent").deepCopy());
            order.addProperty("contractId", c.text("contractId"));
        }
        return Reply.ok("合同修改已提交", Data.text(order, "orderNum"));
    }

    /**
     * HeTongXiuGaiNewBean: the terms of an order's contract (orderNum, or a new order when empty)
     * that may be changed, from the data file's agreementTypes.
     */
    public Reply agreementTypes(Call c) {
        if (accounts.user(c) == null) {
            return AccountHandlers.notSignedIn();
        }
        if (!c.text("orderNum").isEmpty() && order(c, c.text("orderNum")) == null) {
            return Reply.fail("订单不存在");
        }
        JsonArray types = new JsonArray();
        for (JsonObject t : store.data.list("agreementTypes")) {
            types.add(t.deepCopy());
        }
        JsonObject r = new JsonObject();
        r.addProperty("updateClause", types.size() > 0);
        r.add("agreementType", types);
        return Reply.ok(r);
    }

    /** List of HeTongXiuGaiBean (the older query, a contract screen's 编辑): the data file's agreementTypes. */
    public Reply agreementTypeList(Call c) {
        if (accounts.user(c) == null) {
            return AccountHandlers.notSignedIn();
        }
        JsonArray types = new JsonArray();
        for (JsonObject t : store.data.list("agreementTypes")) {
            types.add(t.deepCopy());
        }
        return Reply.ok(types);
    }

    /** Asks to change the amount of one of the account's orders (orderNum) to amount. */
    public Reply changeOrderAmount(Call c) {
        JsonObject order = order(c, c.text("orderNum"));
        if (order == null) {
            return Reply.fail("订单不存在");
        }
        double amount;
        try {
            amount = Double.parseDouble(c.text("amount"));
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (amount <= 0) {
            return Reply.fail("请输入正确的金额");
        }
        synchronized (store) {
            order.addProperty("modifiedAmount", amount);
        }
        return Reply.ok("金额修改已提交", Data.text(order, "orderNum"));
    }

    /** The changed terms (agreementIds, template, pay type) of the contract of one of the account's orders. */
    public Reply addContract(Call c) {
        JsonObject order = order(c, c.text("orderNum"));
        if (order == null) {
            return Reply.fail("订单不存在");
        }
        JsonObject change = new JsonObject();
        for (String f : new String[]{"agreementIds", "contractId", "templateId", "payTypeId", "contractType"}) {
            change.addProperty(f, c.text(f));
        }
        synchronized (store) {
            order.add("contractTerms", change);
        }
        return Reply.ok("合同已提交", Data.text(order, "orderNum"));
    }

    /** The buyer agrees to the approved contract (contractId, an order's own contract) of the order it belongs to. */
    public Reply agreeContract(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        synchronized (store) {
            for (JsonObject o : store.items(user, "orders")) {
                String review = Data.text(o, "contractStatus");
                if (ShopHandlers.contractTemplate(o, c.text("contractId")) != null && !o.has("contractAgreed") && !"1".equals(Data.text(o, "installment"))
                        && ("0".equals(review) || "1".equals(review))) {
                    o.addProperty("contractAgreed", true);
                    return Reply.ok("已同意合同", Data.text(o, "orderNum"));
                }
            }
        }
        return Reply.fail("合同不存在或无需同意");
    }

    /** Whether the paper copy of an order's (orderNum) contract may be asked for: code 1 yes, 2 no and why. */
    public Reply judgeApplyContract(Call c) {
        JsonObject user = accounts.user(c);
        JsonObject order = order(c, c.text("orderNum"));
        if (order == null) {
            return Reply.fail(2, "订单不存在");
        }
        for (JsonObject p : store.items(user, "paperContracts")) {
            if (Data.text(p, "orderNum").equals(Data.text(order, "orderNum"))) {
                return Reply.fail(2, "该订单已申领纸质合同");
            }
        }
        if ("4".equals(Data.text(order, "contractStatus"))) {
            return Reply.fail(2, "您的合同审核失败");
        }
        return Reply.ok("可以申领纸质合同", Data.text(order, "orderNum"));
    }

    private JsonObject ownContract(Call c, String conNo) {
        JsonObject user = accounts.user(c);
        JsonObject con = store.data.find("smartContracts", "conNo", conNo);
        if (user == null || con == null || !Data.text(con, "partyName").equals(Data.text(user, "companyName"))) {
            return null;
        }
        return con;
    }

    /** Asks for the paper copy of contract conno, sent to one of the account's addresses. */
    public Reply paperContract(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        JsonObject address = null;
        for (JsonObject a : store.items(user, "addresses")) {
            if (Data.text(a, "id").equals(c.text("addressId"))) {
                address = a;
            }
        }
        if (address == null) {
            return Reply.fail("请选择地址");
        }
        JsonObject paper = new JsonObject();
        for (String f : new String[]{"companyName", "addressId", "conno", "orderNum", "isFlag"}) {
            paper.addProperty(f, c.text(f));
        }
        paper.add("address", address.deepCopy());
        List<JsonObject> mine = store.items(user, "paperContracts");
        synchronized (store) {
            mine.add(paper);
        }
        return Reply.ok("纸质合同申请已提交", null);
    }

    /** ContractApplyDetailBean: the paper copy asked for a contract (contractId) of the account, applied. */
    public Reply paperContractDetail(Call c) {
        JsonObject user = accounts.user(c);
        JsonObject con = store.data.find("smartContracts", "id", c.text("contractId"));
        if (user == null || con == null) {
            return Reply.fail("合同不存在");
        }
        JsonObject paper = null;
        for (JsonObject p : store.items(user, "paperContracts")) {
            if (Data.text(p, "conno").equals(Data.text(con, "conNo"))) {
                paper = p;
            }
        }
        if (paper == null) {
            return Reply.fail("暂无申请记录");
        }
        JsonObject address = paper.getAsJsonObject("address");
        JsonObject r = new JsonObject();
        r.addProperty("custName", Data.text(paper, "companyName"));
        r.addProperty("contractNum", "1");
        r.addProperty("checkNumber", "");
        r.addProperty("address", Data.text(address, "region") + Data.text(address, "detailAddress"));
        r.addProperty("orderNum", Data.text(paper, "orderNum"));
        r.addProperty("applyStatus", "1");
        r.addProperty("contractStatus", "已申请");
        r.addProperty("contractType", Data.text(con, "conName"));
        r.addProperty("orderStatus", "");
        r.add("details", new JsonArray());
        return Reply.ok(r);
    }

    /**
     * InvoicedetailBean of an order's invoice. An electronic invoice (type 2) is issued at once and
     * gets the URL of its PDF; paper and special invoices stay in issue (status 2).
     */
    public Reply invoiceDetail(Call c) {
        JsonObject order = order(c, c.text("orderNo"));
        if (order == null || !order.has("invoiceInfo")) {
            return Reply.fail("该订单暂无发票信息");
        }
        JsonObject r = order.getAsJsonObject("invoiceInfo").deepCopy();
        boolean electronic = "2".equals(Data.text(r, "invoiceType"));
        r.addProperty("invoiceStatus", electronic ? "1" : "2");
        JsonArray urls = new JsonArray();
        if (electronic) {
            urls.add(StubServer.get().baseUrl() + "/openapi/V2/invoiceInfo/invoicePdf/" + Data.text(order, "orderNum")
                    + "?token=" + c.token());
        }
        r.add("invoiceUrls", urls);
        return Reply.ok(r);
    }

    /** Sends the account's issued invoice PDFs (url, comma separated) to an email: kept in its outbox. */
    public Reply emailInvoice(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        if (!c.text("email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return Reply.fail("您输入的邮箱格式有误～");
        }
        JsonArray urls = new JsonArray();
        for (String url : c.text("url").split(",")) {
            String num = url.replaceAll(".*/invoicePdf/([^?]*).*", "$1");
            if (url.contains("/invoicePdf/") && order(c, num) != null) {
                urls.add(url);
            }
        }
        if (urls.size() == 0) {
            return Reply.fail("暂无可发送的电子发票");
        }
        JsonObject mail = new JsonObject();
        mail.addProperty("email", c.text("email"));
        mail.add("invoiceUrls", urls);
        List<JsonObject> outbox = store.items(user, "invoiceEmails");
        synchronized (store) {
            outbox.add(mail);
        }
        return Reply.ok("发送成功", null);
    }

    /** The issued electronic invoice of an order as a one-page PDF. */
    public Reply invoicePdf(Call c) {
        JsonObject order = order(c, c.path("orderNo"));
        if (order == null || !order.has("invoiceInfo") || !"2".equals(Data.text(order.getAsJsonObject("invoiceInfo"), "invoiceType"))) {
            return Reply.notFound("invoice");
        }
        JsonObject inv = order.getAsJsonObject("invoiceInfo");
        String[] lines = {"Electronic invoice", "Order: " + Data.text(order, "orderNum"),
                "Tax number: " + Data.text(inv, "invoiceCode"), "Amount: " + Data.text(order, "totalAccount"),
                "Content: goods detail"};
        return Reply.bytes("application/pdf", CompanyHandlers.pdf(lines));
    }

    /** The trademark proxy (委托书) made from the confirmed applicant details, as a one-page PDF. */
    public Reply proxyPdf(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        if (c.text("applicatName").isEmpty() || c.text("brandName").isEmpty()) {
            return Reply.notFound("proxy");
        }
        JsonObject proxy = new JsonObject();
        for (String f : new String[]{"applicatName", "nationality", "brandName", "linkAddress"}) {
            proxy.addProperty(f, c.text(f));
        }
        List<JsonObject> mine = store.items(user, "proxies");
        synchronized (store) {
            mine.add(proxy);
        }
        String[] lines = {"Trademark agency power of attorney", "Applicant: " + c.text("applicatName"),
                "Nationality: " + c.text("nationality"), "Trademark: " + c.text("brandName"),
                "Address: " + c.text("linkAddress")};
        return Reply.bytes("application/pdf", CompanyHandlers.pdf(lines));
    }

    /**
     * Changes the instalments of one of the account's orders (orderNum) to installmentNum periods
     * with installmentRatios (one share per period); its lines show the new period count.
     */
    public Reply changeInstallments(Call c) {
        JsonObject order = order(c, c.text("orderNum"));
        if (order == null) {
            return Reply.fail("订单不存在");
        }
        String num = c.text("installmentNum");
        if (!num.matches("[1-9]") || c.text("installmentRatios").split(",").length != Integer.parseInt(num)) {
            return Reply.fail("请输入正确的分期比例");
        }
        synchronized (store) {
            order.addProperty("installmentNum", num);
            order.addProperty("installmentRatios", c.text("installmentRatios"));
            for (com.google.gson.JsonElement e : order.has("detailList") ? order.getAsJsonArray("detailList") : new JsonArray()) {
                JsonObject plan = new JsonObject();
                plan.addProperty("installmentPeriod", num);
                plan.addProperty("installmentRatio", c.text("installmentRatios"));
                e.getAsJsonObject().add("huiInstallment", plan);
            }
        }
        return Reply.ok("分期修改已提交", Data.text(order, "orderNum"));
    }

    /** Changes the details sent (type, contact, address, bank, pictures) of the invoice of one of the account's orders (orderNo). */
    public Reply changeInvoice(Call c) {
        JsonObject order = order(c, c.text("orderNo"));
        if (order == null || !order.has("invoiceInfo")) {
            return Reply.fail("该订单暂无发票信息");
        }
        JsonObject inv = order.getAsJsonObject("invoiceInfo");
        synchronized (store) {
            for (String f : new String[]{"invoiceType", "phone", "email", "user", "address", "custAddr", "custPhone",
                    "taxpayerProve", "businessLicence", "bank", "bankId", "invoiceDataImg"}) {
                if (c.str(f) != null) {
                    inv.addProperty(f, c.text(f));
                }
            }
            inv.addProperty("userName", Data.text(inv, "user"));
        }
        return Reply.ok("发票信息修改成功", Data.text(order, "orderNum"));
    }

    /** A picture for an invoice (multipart file), kept in the account's "invoicePictures"; the reply's message is its address. */
    public Reply uploadInvoicePicture(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"")
                .matcher(new String(c.body, java.nio.charset.StandardCharsets.ISO_8859_1));
        if (!m.find()) {
            return Reply.fail("请选择图片");
        }
        String url = HomeHandlers.absolute("/files/invoice-" + store.newId() + "-" + m.group(1).replaceAll("[^A-Za-z0-9._-]", ""));
        JsonObject picture = new JsonObject();
        picture.addProperty("url", url);
        picture.addProperty("size", c.body.length);
        List<JsonObject> mine = store.items(user, "invoicePictures");
        synchronized (store) {
            mine.add(picture);
        }
        return Reply.ok(url, url);
    }

    private JsonObject order(Call c, String orderNum) {
        JsonObject user = accounts.user(c);
        if (user == null || orderNum.isEmpty()) {
            return null;
        }
        synchronized (store) {
            for (JsonObject o : store.items(user, "orders")) {
                if (orderNum.equals(Data.text(o, "orderNum"))) {
                    return o;
                }
            }
        }
        return null;
    }
}
