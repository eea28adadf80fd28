package com.braderex.stubserver;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The app's wire protocol, server side: request parameters come as enc_data = AES (common.util.AesCipher)
 * of the URL-encoded JSON; replies go out as Base64 of DES/ECB/PKCS5 of the URL-encoded JSON, which
 * KeyTool.decrypt and ResponseBodyConverter undo.
 */
public final class Crypto {

    private Crypto() {
    }

    /** Undoes AesCipher.encrypt(URLEncoder.encode(json), key); null if it is not that. */
    public static String decryptParams(String enc, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey(key), "AES"));
            byte[] clear = cipher.doFinal(Base64.getMimeDecoder().decode(enc.trim()));
            return URLDecoder.decode(new String(clear, StandardCharsets.UTF_8), "UTF-8");
        } catch (Exception e) {
            return null;
        }
    }

    /** The same as the app's AesCipher.encrypt(URLEncoder.encode(json), key), for checks by hand. */
    public static String encryptParams(String json, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(aesKey(key), "AES"));
        byte[] out = cipher.doFinal(URLEncoder.encode(json, "UTF-8").getBytes(StandardCharsets.UTF_8));
        return Base64.getEncoder().encodeToString(out);
    }

    private static byte[] aesKey(String key) {
        byte[] k = new byte[16];
        byte[] given = key.getBytes(StandardCharsets.UTF_8);
        System.arraycopy(given, 0, k, 0, Math.min(16, given.length));
        return k;
    }

    /** What KeyTool.decrypt turns back into the URL-encoded reply text. */
    public static String encryptReply(String json, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES")
                .generateSecret(new DESKeySpec(key.getBytes(StandardCharsets.UTF_8))));
        byte[] out = cipher.doFinal(URLEncoder.encode(json, "UTF-8").getBytes(StandardCharsets.UTF_8));
        return Base64.getEncoder().encodeToString(out);
    }
}
