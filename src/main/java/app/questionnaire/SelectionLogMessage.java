/*
 * Lazy log supplier that appends the captured selected flag to a fixed prefix through
 * StringUtils.appendBool when invoked.
 */
package app.questionnaire;

import app.ble.ui.StringUtils;

import kotlin.jvm.functions.Function0;

public final class SelectionLogMessage implements Function0 {
    public final boolean $selected;

    public SelectionLogMessage(boolean selected) {
        this.$selected = selected;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return StringUtils.appendBool("CommonOptionForm: selected = ", this.$selected);
    }
}
