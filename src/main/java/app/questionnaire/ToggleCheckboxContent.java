/*
 * Restart lambda that replays QuestionnaireFormKt.SubmittedConfirmation with the captured checked
 * flag and modifier, using a constant change-flag value instead of the caller's flags.
 */
package app.questionnaire;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToggleCheckboxContent implements Function2 {
    public final boolean $checked;
    public final Modifier $modifier;

    public ToggleCheckboxContent(boolean checked, Modifier modifier, int changed) {
        this.$checked = checked;
        this.$modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object num) {
        ((Integer) num).intValue();
        // The composer argument must be a Composer; any other type throws ClassCastException.
        QuestionnaireFormKt.SubmittedConfirmation(this.$checked, this.$modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(49));
        return Unit.INSTANCE;
    }
}
