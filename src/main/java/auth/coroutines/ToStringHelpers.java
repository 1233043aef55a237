package auth.coroutines;

import com.jalletia.common.model.Resource;

import java.util.Date;

public final class ToStringHelpers {
    /**
     * A null resource or date appends "null" rather than throwing.
     */
    public static String concatResource(String prefix, Resource resource) {
        return new StringBuilder(prefix).append(resource).toString();
    }

    public static String concatDate(String prefix, Date date) {
        return new StringBuilder(prefix).append(date).toString();
    }
}
