/*
 * Lazily builds the log message for the dropdown's defStyleRes, formatted by IntLogFormatter; the
 * value is read from the dropdown at invoke time, not at construction.
 */
package app.view.bridge;

import com.jalletia.one.viewxt.TextInputDropDown;

import kotlin.jvm.functions.Function0;

import strings.IntLogFormatter;

public final class TextInputDefStyleLambda implements Function0 {
    public final TextInputDropDown dropDown;

    public TextInputDefStyleLambda(TextInputDropDown textInputDropDown) {
        this.dropDown = textInputDropDown;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return IntLogFormatter.format(this.dropDown.defStyleRes, "initView: defStyleRes = ");
    }
}
