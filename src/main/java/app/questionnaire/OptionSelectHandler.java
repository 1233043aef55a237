/*
 * Restart lambda that replays QuestionnaireFormKt.OptionQuestion with the captured option,
 * response, selection callback and modifier, on the composer it is handed.
 */
package app.questionnaire;

import com.jalletia.one.polling.model.CommonOption;
import com.jalletia.one.polling.model.ResponseOption;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OptionSelectHandler implements Function2 {
    public final CommonOption $option;
    public final ResponseOption $response;
    /**
     * Selection callback forwarded unchanged. This class never calls it.
     */
    public final Function1 $onSelect;
    public final Modifier $modifier;

    public OptionSelectHandler(CommonOption option, ResponseOption response, Function1 onSelect, Modifier modifier, int changed) {
        this.$option = option;
        this.$response = response;
        this.$onSelect = onSelect;
        this.$modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object num) {
        ((Integer) num).intValue();
        // A fixed constant goes through updateChangedFlags instead of the stored call's flags. The
        // integer argument only has to unbox as a non-null Integer.
        QuestionnaireFormKt.OptionQuestion(this.$option, this.$response, this.$onSelect, this.$modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(3073));
        return Unit.INSTANCE;
    }
}
