package app.security.crypto;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateFormatter {
    /**
     * 格式化日期对象为字符串（指定 Locale 版本）
     *
     * @param pattern 日期格式模式（如 "yyyy-MM-dd HH:mm:ss"）
     * @param date    待格式化的日期对象
     * @param locale  区域设置（如 Locale.CHINA）
     * @return 格式化后的日期字符串
     */
    public static String format2(final String pattern, final Date date, final Locale locale) {
        // A new formatter per call, since SimpleDateFormat instances are not thread-safe. A bad
        // pattern throws IllegalArgumentException.
        return (new SimpleDateFormat(pattern, locale))
               .format(date);
    }

    public static String format(final String pattern, final Date date, final Locale locale) {
        return format2(pattern, date, locale);
    }

    public static String formatNullableDate(final String pattern, final Date date, final Locale locale) {
        if (date == null) {
            return null;
        }
        return format2(pattern, date, locale);
    }
}
