package bounds;

/**
 * Packs a position's x into the high 32 bits of a long and its y into the low 32 bits.
 */
public final class PositionCodec {
    private PositionCodec() {
    }

    public static long encode(int x, int y) {
        return ((long) x << 32) | (y & 0xFFFFFFFFL);
    }

    public static int decodeX(long position) {
        return (int) (position >> 32);
    }

    public static int decodeY(long position) {
        return (int) position;
    }
}
