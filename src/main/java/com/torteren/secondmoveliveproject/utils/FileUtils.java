package com.torteren.secondmoveliveproject.utils;

import java.io.File;

/**
 * 文件名与存在判断。
 */
public class FileUtils {
    public static boolean fileIsExists(String path) {
        return path != null && new File(path).isFile();
    }

    /** The last path segment of a URL or path, without its query. */
    public static String getFileName(String path) {
        if (path == null) {
            return "";
        }
        String clean = path.split("\\?")[0];
        return clean.substring(clean.lastIndexOf('/') + 1);
    }
}
