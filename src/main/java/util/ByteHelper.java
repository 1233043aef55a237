package util;

/**
 * Byte-array helpers of the BLE and NAO parts.
 */
public final class ByteHelper {

    private ByteHelper() {
    }

    /**
     * Reverses the array in place (little-endian UUID bytes to big-endian and back).
     */
    public static void reverse(byte[] bytes) {
        for (int i = 0, j = bytes.length - 1; i < j; i++, j--) {
            byte b = bytes[i];
            bytes[i] = bytes[j];
            bytes[j] = b;
        }
    }
}
