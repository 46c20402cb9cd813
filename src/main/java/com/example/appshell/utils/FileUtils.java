/*
 * Extracts a path's extension, looking only at the part after the last '/'.
 */
package com.example.appshell.utils;

public class FileUtils {

    /** 文件后缀，不含点；无后缀返回 "" */
    public static String getFileSuffix(String path) {
        if (null == path)
            return "";
        int dot = path.lastIndexOf('.');
        int slash = path.lastIndexOf('/');
        // For example, "x.tar.gz" gives "gz", "dir.v2/file" gives "" and "name." gives "".
        return dot > slash ? path.substring(dot + 1) : "";
    }
}
