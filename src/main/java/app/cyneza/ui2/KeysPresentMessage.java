/*
 * Holds a keysPresent flag and, when invoked, formats it into a checkPendingActivation log text
 * through StringUtils.appendBool.
 */
package app.cyneza.ui2;

import app.ble.ui.StringUtils;
import kotlin.jvm.functions.Function0;

public final class KeysPresentMessage implements Function0 {
    public final boolean keysPresent;

    public KeysPresentMessage(boolean keysPresent) {
        this.keysPresent = keysPresent;
    }

    @Override
    public final Object invoke() {
        return StringUtils.appendBool("checkPendingActivation: keysPresent = ", this.keysPresent);
    }
}
