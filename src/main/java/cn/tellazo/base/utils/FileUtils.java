package cn.tellazo.base.utils;

import java.io.File;

/**
 * File helpers working on paths.
 */
public class FileUtils {

    private FileUtils() {
    }

    /**
     * Deletes the file, or the directory with everything in it. A missing path does nothing.
     */
    public static boolean deleteFile(String path) {
        if (path == null) {
            return false;
        }
        return delete(new File(path));
    }

    private static boolean delete(File file) {
        // Children go first because File.delete fails on a non-empty directory. The result is only
        // this file's own delete; if a child stays, the directory delete fails too.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }

    /**
     * Total size in bytes of all files under the directory; 0 when it does not exist.
     */
    public static long getDirLength(String dir) {
        if (dir == null) {
            return 0;
        }
        return length(new File(dir));
    }

    private static long length(File file) {
        File[] children = file.listFiles();
        // listFiles is null for a plain file and for a missing or unreadable path. These count as
        // their own length or as 0.
        if (children == null) {
            return file.isFile() ? file.length() : 0;
        }
        long total = 0;
        for (File child : children) {
            total += length(child);
        }
        return total;
    }
}
