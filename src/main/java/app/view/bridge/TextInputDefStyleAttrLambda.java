/*
 * Variant 0 returns the log message that defStyleAttr is 0, and every other variant returns Unit.
 */
package app.view.bridge;

import com.jalletia.one.viewxt.TextInputField;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TextInputDefStyleAttrLambda implements Function0 {
    public final int variant;

    /**
     * The TextInputField argument is ignored, and this constructor always selects variant 0, the
     * log message.
     */
    public TextInputDefStyleAttrLambda(TextInputField textInputField) {
        this.variant = 0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return "initView: defStyleAttr = 0";
            case 1:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }

    public TextInputDefStyleAttrLambda(int variant) {
        this.variant = variant;
    }
}
