/*
 * Holds the pending mobile pass flag and, only when invoked, formats it into a
 * checkPendingActivation log text through StringUtils.appendBool.
 */
package app.cyneza.ui2;

import app.ble.ui.StringUtils;
import kotlin.jvm.functions.Function0;

public final class PendingMobilePassMessage implements Function0 {
    public final boolean pendingMobilePass;

    public PendingMobilePassMessage(boolean pendingMobilePass) {
        this.pendingMobilePass = pendingMobilePass;
    }

    @Override
    public final Object invoke() {
        return StringUtils.appendBool("checkPendingActivation: pendingMobilePass = ", this.pendingMobilePass);
    }
}
