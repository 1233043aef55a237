/*
 * Defers a post editor debug line: StringUtils.appendBool adds the disablePosting flag, fixed at
 * construction, to a fixed prefix.
 */
package app.callbacks3;

import app.ble.ui.StringUtils;

import kotlin.jvm.functions.Function0;

public final class PostingDisabledLog implements Function0 {
    public final boolean disablePosting;

    public PostingDisabledLog(boolean disablePosting) {
        this.disablePosting = disablePosting;
    }

    @Override
    public final Object invoke() {
        return StringUtils.appendBool("PostEditorContent: disablePosting = ", this.disablePosting);
    }
}
