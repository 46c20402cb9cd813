/*
 * Reads a whole file into single-line Base64 and turns HTML into plain text, and both return ""
 * instead of failing.
 */
package com.example.appshell.utils;

import android.text.Html;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class EncodeUtils {

    /** 文件内容转 Base64，读取失败返回 "" */
    public static String encodeBase64File(String path) {
        File file = new File(path);
        // The buffer is sized from the file length up front; a missing file has length 0 and then
        // fails to open, which lands in the catch.
        byte[] buffer = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            int off = 0;
            // A read may return fewer bytes than asked for, so it loops until the buffer is full
            // or the stream ends early, and only the bytes read are encoded.
            while (off < buffer.length) {
                int n = in.read(buffer, off, buffer.length - off);
                if (n < 0) break;
                off += n;
            }
            return Base64.encodeToString(buffer, 0, off, Base64.NO_WRAP);
        } catch (IOException e) {
            return "";
        }
    }

    public static String htmlDecode(String html) {
        // For example, "a &amp; b" comes back as "a & b".
        return null == html ? "" : Html.fromHtml(html).toString();
    }
}
