/*
 * A float affine helper plus a Long-first string appender.
 */
package app.util.builders;

public final class FloatMath {
    public static float scaleAndShift(float value, float offset, float scale, float translate) {
        // Example: value 5, offset 1, scale 2, translate 3 gives (5 - 1) * 2 + 3 = 11.
        return (value - offset) * scale + translate;
    }

    public static void appendLong(Long l, String s, String s2, String s3, StringBuilder sb) {
        sb.append(l);
        sb.append(s);
        sb.append(s2);
        sb.append(s3);
    }
}
