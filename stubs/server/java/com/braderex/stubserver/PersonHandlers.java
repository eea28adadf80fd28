package com.braderex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Personal-centre area: the company (CRM) information the complete-information screen loads for a
 * company name, from the data file's companies and the account's saved certification.
 */
public class PersonHandlers {

    private final Store store;
    private final AccountHandlers accounts;

    public PersonHandlers(Store store, AccountHandlers accounts) {
        this.store = store;
        this.accounts = accounts;
    }

    /**
     * CompanyInfoBean for a company name: its credit code, contact and address. A company the
     * account has already certified comes back from that certification with its fields locked
     * (edit flags "0"); otherwise the fields stay editable ("1").
     */
    public Reply crmInfo(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        String name = AccountHandlers.firstOf(c, "companyName", "etpname", "name");
        JsonObject company = store.data.find("companies", "orgName", name);
        JsonObject cert = user.has("certification") ? user.getAsJsonObject("certification") : null;
        boolean certified = cert != null && name.equals(Data.text(cert, "accountName"));
        if (company == null && !certified) {
            return Reply.fail("未查询到该企业信息");
        }
        JsonObject crm = new JsonObject();
        crm.addProperty("licenseNumber", certified ? Data.text(cert, "custSocialCreditNo") : Data.text(company, "creditCode"));
        crm.addProperty("contactName", certified ? Data.text(cert, "contactName") : Data.text(user, "nickName"));
        crm.addProperty("contactTelephone", certified ? Data.text(cert, "contactTelephone") : Data.text(user, "phone"));
        crm.addProperty("accountOwner", certified ? Data.text(cert, "referee") : "");
        crm.addProperty("email", certified ? Data.text(cert, "custMail") : Data.text(user, "email"));
        crm.addProperty("province", certified ? Data.text(cert, "province") : Data.text(company, "province"));
        crm.addProperty("city", certified ? Data.text(cert, "city") : Data.text(company, "city"));
        crm.addProperty("address", certified ? Data.text(cert, "address") : Data.text(company, "address"));
        String edit = certified ? "0" : "1";
        JsonObject r = new JsonObject();
        r.add("crmInfo", crm);
        for (String f : new String[]{"editAddress", "editEmail", "editCity", "editProvince", "editAccountOwner", "editCreditCode"}) {
            r.addProperty(f, edit);
        }
        JsonArray linkMans = new JsonArray();
        linkMans.add(linkMan(Data.text(crm, "contactName"), Data.text(crm, "contactTelephone")));
        if (!Data.text(user, "phone").equals(Data.text(crm, "contactTelephone"))) {
            linkMans.add(linkMan(Data.text(user, "nickName"), Data.text(user, "phone")));
        }
        r.add("linkMans", linkMans);
        return Reply.ok(r);
    }

    private static JsonObject linkMan(String name, String phone) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("phone", phone);
        return o;
    }
}
