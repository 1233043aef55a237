/*
 * Single-choice select action. It replaces the selected options in the state's ResponseOption with
 * a one-element list holding the captured selection, dropping any earlier choice.
 */
package app.questionnaire;

import com.jalletia.one.polling.model.CommonOptionSelection;
import com.jalletia.one.polling.model.ResponseOption;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

public final class SelectOptionAction implements Function0 {
    public final CommonOptionSelection $selection;
    public final MutableState $state$delegate;

    public SelectOptionAction(CommonOptionSelection selection, MutableState state) {
        this.$selection = selection;
        this.$state$delegate = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MutableState state = this.$state$delegate;
        // Mask 13 keeps every other field of the current value. A previous null or multi-item
        // selection list is simply overwritten.
        state.setValue(ResponseOption.copy$default((ResponseOption) state.getValue(), null, CollectionsKt.listOf(this.$selection), null, null, 13));
        return Unit.INSTANCE;
    }
}
