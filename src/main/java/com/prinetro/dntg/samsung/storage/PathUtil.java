/*
 * Static path helpers: one joins path strings, the other checks whether a path exists.
 */
package com.prinetro.dntg.samsung.storage;

import java.io.File;

public final class PathUtil {
    private PathUtil(){}
    
    // Joins the first two parts with the platform separator
    public static String join(String... paths) {
        StringBuffer sb = new StringBuffer();
        String path = null;
        for (int i=0;i < 2;i++) {
            path = paths[i];
            // An empty first part leaves the buffer empty, so join("", "b") gives "b" with no
            // leading separator.
            if (sb.length()==0) sb.append(path);
            else sb.append(File.separator).append(path);
        }
        return sb.toString();
    }
    
    public static boolean exists2(String path) {
        File f = new File(path);
        return f.exists();
    }
}
