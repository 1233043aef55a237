/*
 * Restart lambda for QuestionnaireFormKt.BottomButtons. It captures the option, the response, the
 * selected and enabled flags, the cancel-button model, three navigation callbacks and the
 * modifier. It replays that call on the composer it is given; the integer argument is only
 * unboxed.
 */
package app.questionnaire;

import com.jalletia.one.polling.model.CommonOption;
import com.jalletia.one.polling.model.ResponseOption;
import com.jalletia.one.ui.components.QuestionnaireBottomCancelButton;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OptionSelectionContent implements Function2 {
    public final CommonOption $option;
    public final ResponseOption $response;
    public final boolean $selected;
    public final boolean $enabled;
    public final QuestionnaireBottomCancelButton $cancelButton;
    public final Function0 $onBack;
    public final Function0 $onCancel;
    /**
     * The three callbacks are passed along in the order back, cancel, confirm. All three are
     * Function0, so a swap in the constructor or the call still compiles but wires the wrong
     * buttons.
     */
    public final Function0 $onConfirm;
    public final Modifier $modifier;

    public OptionSelectionContent(CommonOption option, ResponseOption response, boolean selected, boolean enabled, QuestionnaireBottomCancelButton cancelButton, Function0 onBack, Function0 onCancel, Function0 onConfirm, Modifier modifier, int changed) {
        this.$option = option;
        this.$response = response;
        this.$selected = selected;
        this.$enabled = enabled;
        this.$cancelButton = cancelButton;
        this.$onBack = onBack;
        this.$onCancel = onCancel;
        this.$onConfirm = onConfirm;
        this.$modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object num) {
        ((Integer) num).intValue();
        // A constant flag value replaces the caller's change flags on every replay.
        QuestionnaireFormKt.BottomButtons(this.$option, this.$response, this.$selected, this.$enabled, this.$cancelButton, this.$onBack, this.$onCancel, this.$onConfirm, this.$modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(100663297));
        return Unit.INSTANCE;
    }
}
