package com.braderex.stubserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Safe-box area: each account's box folders and files, kept by the store (an account starts with
 * the data file's boxFolders and boxFiles), listed by parent and paged, uploaded into a folder and
 * deleted by id.
 */
public class BoxHandlers {

    private final Store store;
    private final AccountHandlers accounts;

    public BoxHandlers(Store store, AccountHandlers accounts) {
        this.store = store;
        this.accounts = accounts;
    }

    /** The account's stored list of a kind, filled from the data file the first time. */
    private List<JsonObject> box(JsonObject user, String kind) {
        List<JsonObject> list = store.items(user, kind);
        synchronized (list) {
            List<JsonObject> seeded = store.items(user, kind + "Seeded");
            if (seeded.isEmpty()) {
                for (JsonObject o : store.data.list(kind)) {
                    list.add(o.deepCopy());
                }
                seeded.add(new JsonObject());
            }
        }
        return list;
    }

    /** BoxFloderBean: a page of the folders under parentId ("" = the top level), with their file counts. */
    public Reply folders(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        String parent = c.text("parentId");
        List<JsonObject> files = box(user, "boxFiles");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject f : box(user, "boxFolders")) {
            if (parent.equals(Data.text(f, "parentId")) && Data.matches(f, c.text("name"), "name")) {
                JsonObject o = f.deepCopy();
                int n = 0;
                for (JsonObject file : files) {
                    if (Data.text(f, "id").equals(Data.text(file, "parentFileId"))) n++;
                }
                o.addProperty("fileCount", String.valueOf(n));
                rows.add(o);
            }
        }
        return Reply.ok(SearchHandlers.page(rows, c.num("pageNo", 1), c.num("pageSize", 10)));
    }

    /** BoxFileBean: a page of the files in parentFileId, newest first, matching name. */
    public Reply files(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        String parent = c.text("parentFileId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject f : box(user, "boxFiles")) {
            if (parent.equals(Data.text(f, "parentFileId")) && Data.matches(f, c.text("name"), "name")
                    && (c.text("userType").isEmpty() || c.text("userType").equals(Data.text(f, "userType")))) {
                rows.add(f);
            }
        }
        rows.sort((a, b) -> Data.text(b, "createTime").compareTo(Data.text(a, "createTime")));
        return Reply.ok(SearchHandlers.page(rows, c.num("pageNo", 1), c.num("pageSize", 10)));
    }

    /** Deletes the files of fileIdList (comma separated); fails when none of them is the account's. */
    public Reply delete(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        List<String> ids = Arrays.asList(c.text("fileIdList").split(","));
        List<JsonObject> files = box(user, "boxFiles");
        boolean removed;
        synchronized (files) {
            removed = files.removeIf(f -> ids.contains(Data.text(f, "id")));
        }
        return removed ? Reply.ok("删除成功", "") : Reply.fail("文件不存在");
    }

    private JsonObject file(JsonObject user, String id) {
        for (JsonObject f : box(user, "boxFiles")) {
            if (Data.text(f, "id").equals(id)) {
                return f;
            }
        }
        return null;
    }

    /** The account's file id: a picture for an image type, else a PDF of its id, number and time. */
    public Reply download(Call c) throws Exception {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        JsonObject f = file(user, c.text("id"));
        if (f == null) {
            return Reply.notFound("file " + c.text("id"));
        }
        String type = Data.text(f, "type").replace("jpeg", "jpg");
        if (type.equals("jpg") || type.equals("png")) {
            java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(160, 120, java.awt.image.BufferedImage.TYPE_INT_RGB);
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(image, type, out);
            return Reply.bytes("image/" + type.replace("jpg", "jpeg"), out.toByteArray());
        }
        return Reply.bytes("application/pdf", CompanyHandlers.pdf(new String[]{"Safe box file " + Data.text(f, "id"),
                "Number: " + Data.text(f, "number"), "Stored: " + Data.text(f, "createTime")}));
    }

    /** ServerAndFileBean list: the services (orders and work orders) the account's file safeFileId was used in. */
    public Reply fileServices(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        JsonObject f = file(user, c.text("safeFileId"));
        if (f == null) {
            return Reply.fail("文件不存在");
        }
        return Reply.ok(f.has("services") ? f.get("services") : new com.google.gson.JsonArray());
    }

    /** A multipart upload into the folder parentId (sent in enc_data): stored as the account's file. */
    public Reply upload(Call c) {
        JsonObject user = accounts.user(c);
        if (user == null) {
            return AccountHandlers.notSignedIn();
        }
        // enc_data carries {"parentId": folder}, which Call merges into the parameters.
        String folder = c.text("parentId");
        boolean known = false;
        for (JsonObject f : box(user, "boxFolders")) {
            known |= folder.equals(Data.text(f, "id"));
        }
        if (!known) {
            return Reply.fail("文件夹不存在");
        }
        Matcher m = Pattern.compile("filename=\"([^\"]*)\"").matcher(new String(c.body, StandardCharsets.UTF_8));
        if (!m.find()) {
            return Reply.fail("请选择文件");
        }
        String name = m.group(1);
        JsonObject f = new JsonObject();
        f.addProperty("id", String.valueOf(store.newId()));
        f.addProperty("parentFileId", folder);
        f.addProperty("name", name);
        f.addProperty("type", name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : "");
        f.addProperty("number", "");
        f.addProperty("fileBelong", "0");
        f.addProperty("userType", "2"); // the account's own file: the list offers it for deletion ("1" = the platform's)
        f.addProperty("totalSize", String.valueOf(Math.max(1, c.body.length / 1024)));
        f.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        box(user, "boxFiles").add(f);
        return Reply.ok(Data.text(f, "id"));
    }
}
