/*
 * Writes debug-level Android log lines with a numeric value appended to the message.
 */
package app.log;

import android.util.Log;

/**
 * 日志类
 */
public final class DebugLog {

    /**
     * For example, value 5 and msg "count=" log "count=5" under the given tag.
     */
    public static void logWithValue(int value, String msg, String tag) {
        Log.d(tag, msg + value);
    }
}
