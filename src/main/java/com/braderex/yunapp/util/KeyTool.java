/*
 * Encrypts request parameters through AesCipher and decrypts responses with DES, both keyed by the
 * string stringFromJNI1 returns from native code.
 */
package com.braderex.yunapp.util;

import android.content.Context;
import android.util.Base64;

import com.braderex.common.util.AesCipher;
import com.braderex.yunapp.AppApplication;

import java.net.URLEncoder;
import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class KeyTool {
    public native String stringFromJNI1(Context context);


    static {
        // Runs at class load, binding the native method before any call; a missing library fails
        // class initialization.
        System.loadLibrary("native-lib");
    }

    public String encodeParams(String jsonparams) {
        String encryptJsonParams = null;
        try {
            String key = stringFromJNI1(AppApplication.getInstance().getApplicationContext());
            // The JSON is URL-encoded as UTF-8 first; any exception is swallowed, leaving the null
            // result.
            encryptJsonParams = AesCipher.encrypt(URLEncoder.encode(jsonparams, "utf-8"), key);
        } catch (Exception e) {
        }
        return encryptJsonParams;
    }

    public String decrypt(String message) throws Exception {
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        // DESKeySpec takes the first 8 key bytes and throws if there are fewer.
        DESKeySpec keySpec = new DESKeySpec(stringFromJNI1(AppApplication.getInstance().getApplicationContext()).getBytes("UTF-8"));
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        Key key = keyFactory.generateSecret(keySpec);
        cipher.init(Cipher.DECRYPT_MODE, key);
        byte[] clearByte = cipher.doFinal(Base64.decode(message, Base64.DEFAULT));
        String clearText = new String(clearByte);
        return clearText;
    }

}
