/*
 * Invoked with no arguments, it toggles a single add-on choice held in a shared MutableState. If
 * that state already holds an option with the same id as this one, it clears the state. Otherwise
 * it stores this option. Either way it reports the result to onChange as a list of zero or one
 * option.
 */
package app.community.ui3;

import androidx.compose.runtime.MutableState;

import com.jalletia.one.community.model.domain.OpcItemAddOnOption;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AddOnToggleAction implements Function0 {
    public final MutableState selectedState;
    public final Function1 onChange;
    public final OpcItemAddOnOption option;

    public AddOnToggleAction(OpcItemAddOnOption option, Function1 onChange, MutableState selectedState) {
        this.option = option;
        this.onChange = onChange;
        this.selectedState = selectedState;
    }


    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        OpcItemAddOnOption currentSelection = (OpcItemAddOnOption) this.selectedState.getValue();

        // Options are compared by id, not by reference, so a different object with the same id
        // still counts as selected and a tap clears it.
        if (currentSelection != null && option.getId() == currentSelection.getId()) {
            selectedState.setValue(null);
            onChange.invoke(CollectionsKt.emptyList());
        } else {
            selectedState.setValue(option);
            onChange.invoke(CollectionsKt.listOf(option));
        }
        return Unit.INSTANCE;
    }
}
