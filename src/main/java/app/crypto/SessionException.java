package app.crypto;

/** Unchecked failure of a session transfer (bad length or state), carrying a short reason code. */
public class SessionException extends RuntimeException {
    public final short reason;

    public SessionException(short reason) {
        this.reason = reason;
    }

    public static void fail(short reason) {
        throw new SessionException(reason);
    }
}
