/*
 * Pairs an optional error code with an optional message; the no-argument constructor gives the
 * ALL_OK code name and a null message.
 */
package error;

import com.selbevia.origo.analytics.error.MelErrorCode;

import org.jetbrains.annotations.Nullable;

public final class ErrorInfo {

    @Nullable
    public final String code;

    @Nullable
    public final String message;

    public ErrorInfo(@Nullable final String code, @Nullable final String message) {
        this.code = code;
        this.message = message;
    }

    public static int version = 1;

    public ErrorInfo() {
        this(MelErrorCode.ALL_OK.name(), null);
    }
}
