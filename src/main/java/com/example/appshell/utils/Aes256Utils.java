/*
 * String encryption helpers. encode turns UTF-8 text into Base64 AES ciphertext using a
 * 32-character key, and decode reverses it. The one-argument overloads use a fixed built-in key.
 * Both return null instead of throwing when the key length is wrong or the cipher fails. json2map
 * parses a JSON string into a Map with Gson.
 */
package com.example.appshell.utils;

import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Aes256Utils {

    private static final String TAG = Aes256Utils.class.getSimpleName();
    private static final String CIPHER_ALGORITHM = "AES/ECB/PKCS5Padding";
    private static final byte[] KEY_VI = "YOUR_AES_KEY_VI_".getBytes(StandardCharsets.UTF_8);
    private static final String AES = "AES";
    /**
     * The key length is counted in chars. A 32-char ASCII key gives 32 UTF-8 bytes, which selects
     * AES-256. Non-ASCII chars give more bytes, init then rejects the key, and the method returns
     * null.
     */
    private static final int SECURITY_KEY_LEN = 32;

    /**
     * AES256 算法加密
     *
     * @param plainText 需要被加密的字符串
     * @param key       密钥
     * @return 加密后的数据
     */
    public static String encode(String plainText, String key) {
        if (key.length() != SECURITY_KEY_LEN) {
            LogUtils.e("待加密字符串[{}]串或秘钥[{}]错误！" + plainText);
            return null;
        }
        try {
            SecretKeySpec secretKey = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES");
            Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
            // 用密钥初始化Cipher对象
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);
            // Base64.DEFAULT wraps the output in lines and ends it with a newline, and decode with
            // the same flag accepts that.
            return Base64.encodeToString(cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8)),
                    Base64.DEFAULT);
        } catch (Exception e) {
            LogUtils.e("待加密字符串[{}]进行AES256加密失败！" + plainText + e);
        }
        return null;
    }


    /**
     * AES256 算法解密
     *
     * @param cipherText 需要被解析的密文
     * @param key        密钥
     * @return 解密后的数据
     */
    public static String decode(String cipherText, String key) {
        if (key.length() != SECURITY_KEY_LEN) {
            LogUtils.e("待解密字符串[{}]或秘钥[{}]错误！" + cipherText);
            return null;
        }
        try {
            SecretKeySpec secretKey = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES");
            Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
            // 用密钥初始化Cipher对象
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            // Malformed Base64 throws IllegalArgumentException, and a wrong key usually fails the
            // padding check. Both are caught below and give null.
            byte[] bytes = cipher.doFinal(Base64.decode(cipherText, Base64.DEFAULT));
            return new String(bytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            LogUtils.e("待解密字符串[{}]进行AES256解密失败！" + cipherText + e);
        }
        return null;
    }


    public static String encode(String plainText) {
        return encode(plainText, "YOUR_32_BYTE_AES_SECRET_KEY_HERE");
    }


    public static String decode(String cipherText) {
        return decode(cipherText, "YOUR_32_BYTE_AES_SECRET_KEY_HERE");
    }

    public static Map<String, Object> json2map(String jsonString) {
        Map<String, Object> map = null;
        try {
            Gson gson = new Gson();
            //转换成Map，支持复杂的json串
            Type typeOfSrc = new TypeToken<Map<String, Object>>() {
            }.getType();
            // Gson reads JSON numbers into a Map<String, Object> as Double, and nested objects as
            // maps. Empty input returns null, and malformed JSON leaves map null.
            map = gson.fromJson(jsonString, typeOfSrc);
        } catch (JsonSyntaxException e) {
        }
        return map;
    }
}
