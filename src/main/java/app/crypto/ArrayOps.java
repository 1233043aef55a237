package app.crypto;

public final class ArrayOps {
    private ArrayOps() {
    }

    /**
     * Copies length bytes from src at srcOffset to dest at destOffset.
     *
     * @return the offset in dest just past the copied bytes
     */
    public static short copyRange(short srcOffset, short destOffset, short length, byte[] src, byte[] dest) {
        System.arraycopy(src, srcOffset, dest, destOffset, length);
        return (short) (destOffset + length);
    }
}
