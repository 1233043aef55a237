/*
 * Kind 0 does nothing and returns Unit. Any other kind returns a fixed message saying
 * ACTION_SENDTO failed and ACTION_SEND is being tried.
 */
package app.callbacks3;

import app.util.IntentUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import io.github.oshai.kotlinlogging.KLogger;

public final class EmailLaunchLog implements Function0 {
    public final int kind;

    public EmailLaunchLog(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        if (this.kind != 0) {
            KLogger logger = IntentUtils.logger;
            return "createNewEmail: Failed to launch ACTION_SENDTO.  Attempting ACTION_SEND...";
        }
        return Unit.INSTANCE;
    }
}
