/*
 * Lazily builds the log message saying whether the dropdown has an icon tint mode, appending the
 * boolean captured at construction through StringUtils.appendBool.
 */
package app.view.bridge;

import app.ble.ui.StringUtils;

import com.jalletia.one.viewxt.TextInputDropDown;

import kotlin.jvm.functions.Function0;

public final class TextInputIconTintModeLambda implements Function0 {
    public final boolean value;

    public TextInputIconTintModeLambda(boolean value) {
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        String appendBool;
        int stability = TextInputDropDown.stability;
        appendBool = StringUtils.appendBool("initView: hasIconTintMode = ", this.value);
        return appendBool;
    }
}
