/*
 * Builds a text message on demand that shows the stored validity, read as epoch milliseconds, as a
 * java.util.Date after a fixed label.
 */
package app.cache;

import auth.coroutines.ToStringHelpers;

import java.util.Date;

import kotlin.jvm.functions.Function0;

public final class DeleteBeforeMessage implements Function0 {
    public final long validity;

    public DeleteBeforeMessage(long validity) {
        this.validity = validity;
    }

    @Override
    public final Object invoke() {
        return ToStringHelpers.append("deleteBefore: validity = ", new Date(this.validity));
    }
}
