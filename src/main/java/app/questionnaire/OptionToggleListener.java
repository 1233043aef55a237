/*
 * Checkbox change handler for a multi-select option. On true it appends the captured selection to
 * the response held in state; on false it removes it. Each call writes a new ResponseOption, so
 * readers of the state see the change.
 */
package app.questionnaire;

import com.jalletia.one.polling.model.CommonOptionSelection;
import com.jalletia.one.polling.model.ResponseOption;

import java.util.Collection;
import java.util.List;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class OptionToggleListener implements Function1 {
    public final CommonOptionSelection $selection;
    public final MutableState $state$delegate;

    public OptionToggleListener(CommonOptionSelection selection, MutableState state) {
        this.$selection = selection;
        this.$state$delegate = state;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Unboxing a null argument throws NullPointerException before any state change.
        boolean checked = (Boolean) obj;
        if (checked) {
            ResponseOption value = (ResponseOption) this.$state$delegate.getValue();
            List<CommonOptionSelection> selectedOptions = ((ResponseOption) this.$state$delegate.getValue()).getSelectedOptions();
            // A response with no list yet counts as empty, so the first check gives a one-item
            // list.
            if (selectedOptions == null) {
                selectedOptions = CollectionsKt.emptyList();
            }
            // Mask 13 is binary 1101, so copy keeps the first, third and fourth fields of the
            // current value and replaces only the selected options. plus appends even when the
            // selection is already present, so checking twice gives a duplicate.
            this.$state$delegate.setValue(ResponseOption.copy$default(value, null, CollectionsKt.plus((Collection<? extends CommonOptionSelection>) selectedOptions, this.$selection), null, null, 13));
        } else {
            ResponseOption value2 = (ResponseOption) this.$state$delegate.getValue();
            List<CommonOptionSelection> selectedOptions2 = ((ResponseOption) this.$state$delegate.getValue()).getSelectedOptions();
            if (selectedOptions2 == null) {
                selectedOptions2 = CollectionsKt.emptyList();
            }
            // minus drops only the first equal element. On an empty or non-matching list the new
            // list has the same contents as before.
            this.$state$delegate.setValue(ResponseOption.copy$default(value2, null, CollectionsKt.minus(selectedOptions2, this.$selection), null, null, 13));
        }
        return Unit.INSTANCE;
    }
}
