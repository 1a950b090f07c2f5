package com.cydatra.medicallib.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES of the app's protocol: the phone number sent for a login or captcha, and the WeChat order the
 * server returns. The key is 16 bytes (AES-128); the cipher text travels as Base64 (no line breaks).
 */
public class BackAES {

    /** The key shared with the server. */
    public static final String sKey = "cydatraFreelyHea";

    /**
     * type 1: AES/CBC/PKCS5Padding with the key as IV; any other type: AES/ECB/PKCS5Padding.
     */
    private static Cipher cipher(int opmode, String key, int type) throws Exception {
        byte[] raw = key.getBytes(StandardCharsets.UTF_8);
        SecretKeySpec keySpec = new SecretKeySpec(raw, "AES");
        if (type == 1) {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(opmode, keySpec, new IvParameterSpec(raw));
            return cipher;
        }
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(opmode, keySpec);
        return cipher;
    }

    /**
     * Encrypts the text; returns the Base64 text of the cipher bytes, as bytes.
     */
    public static byte[] encrypt(String content, String key, int type) throws Exception {
        byte[] encrypted = cipher(Cipher.ENCRYPT_MODE, key, type).doFinal(content.getBytes(StandardCharsets.UTF_8));
        return Base64.encode(encrypted, Base64.NO_WRAP);
    }

    /**
     * Decrypts Base64 cipher text back to the plain text.
     */
    public static String decrypt(String content, String key, int type) throws Exception {
        byte[] encrypted = Base64.decode(content, Base64.NO_WRAP);
        byte[] original = cipher(Cipher.DECRYPT_MODE, key, type).doFinal(encrypted);
        return new String(original, StandardCharsets.UTF_8);
    }
}
