/*
 * Keeps one int and builds its text anew on each invoke, not at construction.
 */
package com.jalletia.one.view.activity;

import kotlin.jvm.functions.Function0;

/** Log text of an int value (IntInfoLogActionAlt). */
public final class IntValueLogMessage implements Function0 {
    public final int value;

    public IntValueLogMessage(int value) {
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // Value 7 gives "value = 7".
        return "value = " + this.value;
    }
}
