package advertising;

/**
 * One AD structure of a BLE advertisement: [length][type][length-1 data bytes].
 */
public final class AdStructure {
    public final byte[] data;
    public final byte length;
    public final int type;

    public AdStructure(byte[] data, byte length, int type) {
        this.data = data;
        this.length = length;
        this.type = type;
    }

    /**
     * The byte count of the UUID that leads a structure of this length: its data bytes (the
     * length less the type byte), at most a 128-bit UUID's 16.
     */
    public static int keyLength(int length) {
        return Math.min(Math.max(length - 1, 0), 16);
    }
}
