package app.crypto;

/** Checked failure of the codec runtime, carrying a short reason code. */
public class CodecException extends Exception {
    private final short reason;

    public CodecException(short reason) {
        this.reason = reason;
    }

    public short getReason() {
        return reason;
    }
}
