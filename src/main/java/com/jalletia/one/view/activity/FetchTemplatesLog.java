/*
 * Returns the templates-fetch message for variant 0, Unit for variant 1, and a fixed waiting
 * message for any other number.
 */
package com.jalletia.one.view.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FetchTemplatesLog implements Function0 {
    public final int variant;

    public FetchTemplatesLog(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                int i = MainActivity.stable;
                return "fetchQuestionnaireTemplates: Fetching templates...";
            case 1:
                return Unit.INSTANCE;
            default:
                // Only the message text mentions a wait of up to five minutes; nothing here waits
                // or times out.
                return ">>>>HID TYPE_VISITOR without acknowledging to Backend  calling update endpoint and waiting on network thread. Until key is received. Wait for maximum 5 minutes";
        }
    }
}
