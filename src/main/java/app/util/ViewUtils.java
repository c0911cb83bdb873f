/*
 * Turns raw bytes into numbers for the EXIF parser.
 */
package app.util;

/**
 * Byte helpers for the EXIF parser.
 */
public final class ViewUtils {

    /**
     * Reads an unsigned integer of length bytes (1 to 4) at offset, in the given byte order.
     */
    public static int readInt(byte[] bytes, int offset, int length, boolean littleEndian) {
        int step = 1;
        if (littleEndian) {
            // For little-endian input the loop starts at the last byte and walks back. Bytes
            // 0x12,0x34 give 0x3412, while big-endian gives 0x1234.
            offset += length - 1;
            step = -1;
        }
        int value = 0;
        while (length-- > 0) {
            value = (value << 8) | (bytes[offset] & 0xFF);
            offset += step;
        }
        return value;
    }
}
