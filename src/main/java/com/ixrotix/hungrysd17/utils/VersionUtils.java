/*
 * Compares dot-separated version strings segment by segment, returning a negative, zero or
 * positive value like compareTo. Null input throws.
 */
package com.ixrotix.hungrysd17.utils;

public class VersionUtils {

    public static int compareVersions(String version1, String version2) {
        if (version1 == null || version2 == null) {
            throw new RuntimeException("版本号不能为空");
        }
        String[] versionArr1 = version1.split("\\.");
        String[] versionArr2 = version2.split("\\.");

        int minLen = Math.min(versionArr1.length, versionArr2.length);//取最小长度值
        int diff = 0;
        for (int i = 0; i < minLen; i++) {
            // Comparing lengths first makes numeric segments order by value without parsing, so
            // "10" beats "9". Segments of equal length are then compared as text.
            diff = versionArr1[i].length() - versionArr2[i].length();//先比较长度
            if (diff != 0) {
                break;
            }
            diff = versionArr1[i].compareTo(versionArr2[i]);//再比较字符
            if (diff != 0) {
                break;
            }
        }
        // If all shared segments match, the version with more segments is greater: "1.2" against
        // "1.2.0" gives -1.
        diff = diff != 0 ? diff : versionArr1.length - versionArr2.length;//如果位数不一致，比较多余位数
        return diff;
    }
}
