// Stand-in for FastBle (com.clj.fastble): hex formatting of packets, written from the app's callers.
package com.clj.fastble.utils;

public class HexUtil {

    private static final char[] DIGITS = "0123456789abcdef".toCharArray();

    public static String formatHexString(byte[] data, boolean addSpace) {
        if (data == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(data.length * 3);
        for (int i = 0; i < data.length; i++) {
            if (addSpace && i > 0) {
                sb.append(' ');
            }
            sb.append(DIGITS[(data[i] >> 4) & 0x0f]).append(DIGITS[data[i] & 0x0f]);
        }
        return sb.toString();
    }
}
