/*
 * Click action for a multi-select option that flips the option's membership in the response held
 * in state. It uses the checked flag captured when the lambda was built, not a value passed in.
 * Each call writes a new ResponseOption, so readers of the state recompose.
 */
package app.questionnaire;

import com.jalletia.one.polling.model.CommonOptionSelection;
import com.jalletia.one.polling.model.ResponseOption;

import java.util.Collection;
import java.util.List;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class ToggleOptionSelectionState implements Function0 {
    /**
     * This is a snapshot of the row's state at creation. Calling the same instance twice repeats
     * the same add or remove; it does not toggle back.
     */
    public final boolean $checked;
    public final CommonOptionSelection $selection;
    public final MutableState $state$delegate;

    public ToggleOptionSelectionState(boolean checked, CommonOptionSelection selection, MutableState state) {
        this.$checked = checked;
        this.$selection = selection;
        this.$state$delegate = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // An unchecked option gets added to the selection, a checked one gets removed.
        if (!this.$checked) {
            ResponseOption value = (ResponseOption) this.$state$delegate.getValue();
            List<CommonOptionSelection> selectedOptions = ((ResponseOption) this.$state$delegate.getValue()).getSelectedOptions();
            // A missing list counts as empty, so adding to a response with no selections yields a
            // single-item list.
            if (selectedOptions == null) {
                selectedOptions = CollectionsKt.emptyList();
            }
            // Mask 13 leaves the other three fields as they are. plus appends even if the
            // selection is already present.
            this.$state$delegate.setValue(ResponseOption.copy$default(value, null, CollectionsKt.plus((Collection<? extends CommonOptionSelection>) selectedOptions, this.$selection), null, null, 13));
        } else {
            ResponseOption value2 = (ResponseOption) this.$state$delegate.getValue();
            List<CommonOptionSelection> selectedOptions2 = ((ResponseOption) this.$state$delegate.getValue()).getSelectedOptions();
            if (selectedOptions2 == null) {
                selectedOptions2 = CollectionsKt.emptyList();
            }
            // minus removes only the first equal element. If the selection is absent, the list
            // contents stay the same.
            this.$state$delegate.setValue(ResponseOption.copy$default(value2, null, CollectionsKt.minus(selectedOptions2, this.$selection), null, null, 13));
        }
        return Unit.INSTANCE;
    }
}
