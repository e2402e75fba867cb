package cn.tellazo.yankercare.Utils;

/**
 * Byte helpers for device frames.
 */
public class ByteUtils {

    /**
     * Reads the bytes as one unsigned big-endian number, e.g. {0x01, 0x2C} gives 300.
     */
    public static long bytesToLong(byte[] bytes) {
        long value = 0;
        for (byte b : bytes) {
            // The mask stops negative bytes from sign-extending. Only the last eight bytes survive
            // the shifts.
            value = (value << 8) | (b & 0xFF);
        }
        return value;
    }
}
