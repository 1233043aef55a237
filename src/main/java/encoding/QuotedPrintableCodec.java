package encoding;

import strings.IntLogFormatter;

import com.github.mangstadt.vinnie.codec.DecoderException;
import com.github.mangstadt.vinnie.codec.EncoderException;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.BitSet;

/**
 * Quoted-printable encoding and decoding.
 */
public final class QuotedPrintableCodec {
    /**
     * The printable characters that do not need to be escaped in
     * quoted-printable (byte values 33 through 126, excluding the "="
     * character (byte 61)), plus tab and space.
     */
    public static final BitSet PRINTABLE_CHARS = new BitSet(256);

    static {
        // Byte 61 ('=') is left out because it starts an escape, so an '=' in the input is always
        // encoded as "=3D".
        for (int i = 33; i <= 60; i++) {
            PRINTABLE_CHARS.set(i);
        }
        for (int i = 62; i <= 126; i++) {
            PRINTABLE_CHARS.set(i);
        }

        //allow tabs and spaces
        PRINTABLE_CHARS.set('\t');
        PRINTABLE_CHARS.set(' ');
    }

    /**
     * Used to turn text into bytes when encoding and decoded bytes back into text when decoding.
     */
    public final String charset;

    /**
     * @param charset the charset for byte data
     */
    public QuotedPrintableCodec(String charset) {
        this.charset = charset;
    }

    /**
     * Each "=XY" becomes the single byte 0xXY and every other byte is copied as is. The result is
     * read in charset. A '=' not followed by two hex digits throws DecoderException.
     */
    public String decode(final String str) throws DecoderException {
        final byte[] bytes;
        try {
            //work on the raw bytes rather than on the string's characters
            bytes = str.getBytes("US-ASCII");
        } catch (final UnsupportedEncodingException ex) {
            throw new DecoderException(ex);
        }

        final ByteArrayOutputStream buffer = new ByteArrayOutputStream();

        for (int i = 0; i < bytes.length; i++) {
            // Input characters outside US-ASCII have become the replacement byte '?' here.
            final int b = bytes[i];
            if (b == '=') {
                try {
                    final int high = hexDigitValue(bytes[++i]);
                    final int low = hexDigitValue(bytes[++i]);
                    // Example: "=C3" gives high 12 and low 3, so value is 12 * 16 + 3 = 195.
                    final int value = (high << 4) + low;
                    // value is always 0 to 255, and write keeps only its low eight bits.
                    buffer.write((char) value);
                    continue;
                } catch (final ArrayIndexOutOfBoundsException e) {
                    // Reached when a '=' is one of the last two bytes of the input.
                    throw new DecoderException("Invalid quoted-printable encoding", e);
                }
            }

            buffer.write(b);
        }

        final byte[] decodedBytes = buffer.toByteArray();
        try {
            return new String(decodedBytes, charset);
        } catch (final UnsupportedEncodingException e) {
            throw new DecoderException(e);
        }
    }

    /**
     * Accepts 0-9, a-f and A-F. Any other byte throws DecoderException.
     */
    public static int hexDigitValue(byte digit) throws DecoderException {
        final int b = Character.digit((char) digit, 16);
        if (b == -1) {
            throw new DecoderException(IntLogFormatter.format(digit, "Invalid URL encoding: not a valid digit (radix 16): "));
        }
        return b;
    }

    /**
     * Encodes the bytes of str in charset. Only PRINTABLE_CHARS pass through, and every other byte
     * becomes "=XY" in upper-case hex, so the output is pure ASCII.
     */
    public String encode(final String str) throws EncoderException {
        //convert string to a byte array
        final byte[] bytes;
        try {
            bytes = str.getBytes(charset);
        } catch (final UnsupportedEncodingException ex) {
            throw new EncoderException(ex);
        }

        final ByteArrayOutputStream buffer = new ByteArrayOutputStream();

        //normalize the byte values to ensure they are positive numbers between 0 and 255
        for (int b : bytes) {
            // Java bytes are signed, and a negative value would make BitSet.get throw. For
            // example, -61 becomes 195.
            if (b < 0) {
                b = 256 + b;
            }

            if (PRINTABLE_CHARS.get(b)) {
                //the character doesn't need to be escaped
                buffer.write(b);
                continue;
            }

            //the character needs to be escaped
            buffer.write('=');
            // Example: 195 gives hex1 'C' and hex2 '3', written out as "=C3".
            final char hex1 = Character.toUpperCase(Character.forDigit((b >> 4) & 0xF, 16));
            final char hex2 = Character.toUpperCase(Character.forDigit(b & 0xF, 16));
            buffer.write(hex1);
            buffer.write(hex2);
        }

        final byte[] finalBytes = buffer.toByteArray();
        try {
            // return the encoded bytes as an ASCII string
            return new String(finalBytes, "US-ASCII");
        } catch (final UnsupportedEncodingException e) {
            throw new EncoderException(e);
        }
    }
}
