/*
 * Builds, when invoked, a log message that pairs a label picked by kind with a boolean value
 * appended by StringUtils.appendBool.
 */
package com.jalletia.one.view.activity;

import app.ble.ui.StringUtils;

public final class BackStackToggleLogger implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final boolean toggle;

    /**
     * The constructor takes the boolean first and the kind second, the reverse of the field order.
     */
    public BackStackToggleLogger(boolean toggle, int kind) {
        this.kind = kind;
        this.toggle = toggle;
    }

    @Override
    public final Object invoke() {
        String str;
        // Kinds 0 and 1 select specific labels; every other kind uses the third label.
        switch(this.kind) {
            case 0:
                str = "Add to back stack: ";
                break;
            case 1:
                str = "validateInputs: validMonthlyOptions = ";
                break;
            default:
                str = "fragmentResultListener: timeSelectionTriggered = ";
                break;
        }
        return StringUtils.appendBool(str, this.toggle);
    }
}
