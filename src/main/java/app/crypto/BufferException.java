package app.crypto;

/** Unchecked failure of a buffer operation (bad region type), carrying a short reason code. */
public class BufferException extends RuntimeException {
    public final short reason;

    public BufferException(short reason) {
        this.reason = reason;
    }

    public static void fail(short reason) {
        throw new BufferException(reason);
    }
}
