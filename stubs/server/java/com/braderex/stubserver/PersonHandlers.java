package com.braderex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Personal-centre area: the company (CRM) information the complete-information screen loads for a
 * company name, from the data file's companies and the account's saved certification; the user's
 * comments and questions on tech projects; the account's delivery addresses.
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

    // ---- comments and questions on tech projects

    /** Stores a comment (TecProDetailComQAFile.Comment form) under the data file's techProjectComments. */
    public Reply saveComment(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        if (c.text("commentContent").isEmpty()) {
            return Reply.fail("请输入点评内容");
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("id", String.valueOf(store.newId()));
        comment.addProperty("projectId", c.text("projectId"));
        comment.addProperty("commentContent", c.text("commentContent"));
        comment.addProperty("commentType", 1);
        comment.addProperty("loginName", Data.text(user, "loginName"));
        comment.addProperty("nickName", Data.text(user, "nickName"));
        comment.addProperty("updateTime", System.currentTimeMillis());
        store.data.add("techProjectComments", comment);
        return Reply.ok("提交成功", null);
    }

    /** Stores a question, unanswered (TecProDetailComQAFile.ProjectQueAns form), under techProjectQuestions. */
    public Reply saveQuestion(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        if (c.text("question").isEmpty()) {
            return Reply.fail("请输入要提交的问题");
        }
        JsonObject q = new JsonObject();
        q.addProperty("id", String.valueOf(store.newId()));
        q.addProperty("technologyProjectId", c.text("projectId"));
        q.addProperty("question", c.text("question"));
        q.addProperty("questioner", Data.text(user, "nickName"));
        q.addProperty("questionTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        q.addProperty("status", "0");
        store.data.add("techProjectQuestions", q);
        return Reply.ok("提交成功", null);
    }

    // ---- the account's delivery addresses (MyAddressBean / MyAddressDetailBean form)

    private JsonObject findAddress(JsonObject user, String id) {
        for (JsonObject a : store.items(user, "addresses")) {
            if (Data.text(a, "id").equals(id)) {
                return a;
            }
        }
        return null;
    }

    /** Copies the form fields onto an address; a default address ("flag" 1) makes the others not default. */
    private Reply fillAddress(JsonObject user, JsonObject address, Call c, String done) {
        for (String f : new String[]{"userName", "phone", "region", "detailAddress"}) {
            if (c.text(f).isEmpty()) {
                return Reply.fail("请填写完整的收货信息");
            }
        }
        String now = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
        for (String f : new String[]{"userName", "phone", "region", "detailAddress"}) {
            address.addProperty(f, c.text(f));
        }
        address.addProperty("flag", "1".equals(c.text("flag")) ? "1" : "0");
        address.addProperty("updateDate", now);
        if (!address.has("id")) {
            address.addProperty("id", String.valueOf(store.newId()));
            address.addProperty("loginName", Data.text(user, "loginName"));
            address.addProperty("userId", Data.text(user, "id"));
            address.addProperty("createBy", Data.text(user, "loginName"));
            address.addProperty("createDate", now);
            store.items(user, "addresses").add(address);
        }
        if ("1".equals(Data.text(address, "flag"))) {
            for (JsonObject other : store.items(user, "addresses")) {
                if (other != address) {
                    other.addProperty("flag", "0");
                }
            }
        }
        return Reply.ok(done, Data.text(address, "id"));
    }

    /** A page of the account's addresses, the default one first. */
    public Reply addresses(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        java.util.List<JsonObject> all = new java.util.ArrayList<>(store.items(user, "addresses"));
        all.sort(java.util.Comparator.comparing((JsonObject a) -> !"1".equals(Data.text(a, "flag"))));
        JsonObject r = new JsonObject();
        r.add("list", Data.array(Data.page(all, c.num("pageNo", 1), c.num("pageSize", 10))));
        r.addProperty("total", all.size());
        return Reply.ok(r);
    }

    public Reply address(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        JsonObject a = findAddress(user, c.text("id"));
        return a == null ? Reply.fail("地址不存在") : Reply.ok(a);
    }

    public Reply addAddress(Call c) {
        JsonObject user = accounts.user(c);
        return user == null ? AccountHandlers.notSignedIn() : fillAddress(user, new JsonObject(), c, "添加成功");
    }

    public Reply updateAddress(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        JsonObject a = findAddress(user, c.text("id"));
        return a == null ? Reply.fail("地址不存在") : fillAddress(user, a, c, "修改成功");
    }

    public Reply deleteAddress(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        JsonObject a = findAddress(user, c.text("id"));
        if (a == null) {
            return Reply.fail("地址不存在");
        }
        store.items(user, "addresses").remove(a);
        return Reply.ok("删除成功", null);
    }
}
