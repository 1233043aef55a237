/*
 * Runs one of two actions, chosen by kind, that share one MutableState. Kind 0 sets a boolean
 * state to false and shows a snackbar with the Resource's message through the MainActivity. Any
 * other kind toggles single selection of an add-on option. In that case the state holds the
 * selected option or null, and the one-argument callback receives the new selection as a list of
 * zero or one options.
 */
package app.ui.screens;

import androidx.compose.runtime.MutableState;

import res.StringResIds;

import com.jalletia.common.model.Resource;
import com.jalletia.one.community.model.domain.OpcItemAddOnOption;
import com.jalletia.one.view.activity.BaseActivity;
import com.jalletia.one.view.activity.MainActivity;

import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class OptionToggleCallback implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final MutableState selectedState;

    public OptionToggleCallback(Object first, Object second, MutableState selectedState, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.selectedState = selectedState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                MainActivity mainActivity = (MainActivity) this.first;
                Resource resource = (Resource) this.second;
                TextStyle style = CommunityEventsKt.getTitleTextStyle();
                MutableState state = this.selectedState;
                // The state is set to false before the snackbar is requested, so it is already off
                // when the message appears.
                state.setValue(Boolean.FALSE);
                BaseActivity.showSnackbar(mainActivity, StringResIds.error_unknown, resource.getMessage(), 0, 0, 0, true, null, 92);
                return Unit.INSTANCE;
            }
            default:
                OpcItemAddOnOption option = (OpcItemAddOnOption) this.first;
                Function1 onSelect = (Function1) this.second;
                OpcItemAddOnOption selected = (OpcItemAddOnOption) this.selectedState.getValue();
                // Selecting the already selected option clears the selection
                if (selected != null && option.getId() == selected.getId()) {
                    this.selectedState.setValue(null);
                    onSelect.invoke(CollectionsKt.emptyList());
                } else {
                    this.selectedState.setValue(option);
                    onSelect.invoke(CollectionsKt.listOf(option));
                }
                return Unit.INSTANCE;
        }
    }
}
