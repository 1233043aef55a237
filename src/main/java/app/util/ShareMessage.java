/*
 * Returns the share-sheet failure log line for kind 0 and Unit for any other kind, so only kind 0
 * produces text.
 */
package app.util;

import rx.EventChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShareMessage implements Function0 {

    public final int kind;

    public ShareMessage(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 0) {
            EventChannel logger = IntentUtils.logger;
            return "shareContentExternally: Failed to open share sheet.";
        }
        return Unit.INSTANCE;
    }
}
