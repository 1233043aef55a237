/*
 * Builds the onCreate log text for the showMinute59 flag only when invoke runs, joining label and
 * the captured flag through StringUtils.appendBool.
 */
package app.view.bridge;

import kotlin.jvm.functions.Function0;

import app.ble.ui.StringUtils;

public final class OnCreateLogSupplier implements Function0 {

    public final boolean showMinute59;

    public OnCreateLogSupplier(boolean showMinute59) {
        this.showMinute59 = showMinute59;
    }

    @Override
    public final Object invoke() {
        return StringUtils.appendBool("onCreate: showMinute59 = ", showMinute59);
    }
}
