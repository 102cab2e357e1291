/*
 * Measures and empties the app's internal and external cache directories. Both public methods pass
 * the two directories to recursive helpers: one sums file lengths for the size, the other deletes
 * children depth-first. The byte total becomes a two-decimal KB, MB or GB string.
 */
package com.torteren.secondmoveliveproject.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * 应用缓存（内部与外部 cache 目录）的大小与清理。
 */
public class DataCleanManager {
    public static String getTotalCacheSize(Context context) {
        // A missing external cache directory adds 0, because folderSize treats null as empty.
        long size = folderSize(context.getCacheDir()) + folderSize(context.getExternalCacheDir());
        return formatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    /**
     * Deletes everything inside dir but keeps dir itself. A plain file has no children (listFiles
     * gives null), so recursion stops there.
     */
    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            deleteContents(child);
            // Runs after the recursive call because a directory can be deleted only once it is
            // empty; failed deletes are ignored.
            child.delete();
        }
    }

    /** 0 gives "0.00KB", 1536 gives "1.50KB", 3 MB gives "3.00MB". */
    static String formatSize(long bytes) {
        // Example: 2147483648 bytes is 2097152 KB, then 2048 MB, so the result is "2.00GB".
        // Locale.US keeps a dot as the decimal mark.
        double kb = bytes / 1024.0;
        if (kb < 1024) {
            return String.format(Locale.US, "%.2fKB", kb);
        }
        double mb = kb / 1024;
        if (mb < 1024) {
            return String.format(Locale.US, "%.2fMB", mb);
        }
        return String.format(Locale.US, "%.2fGB", mb / 1024);
    }
}
