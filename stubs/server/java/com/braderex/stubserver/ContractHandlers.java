package com.braderex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Contract and invoice area: the customer (CRM) record of a party name and the change of a signed
 * contract's party (data file's smartContracts), the paper copy of a contract sent to one of the
 * account's addresses, the invoice of an order (written by the shop area) with its status, the
 * issued electronic invoice and the trademark proxy as PDFs.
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
        JsonObject account = new JsonObject();
        account.addProperty("custName", c.text("custName"));
        account.addProperty("custId", c.text("custId"));
        account.addProperty("balance", "0.00");
        JsonArray list = new JsonArray();
        list.add(account);
        JsonObject r = new JsonObject();
        r.add("accountList", list);
        return Reply.ok("修改成功", r);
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
