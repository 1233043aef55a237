/*
 * Dismiss action that clears focus, hides the soft keyboard when a controller exists, then calls
 * onDismiss.
 */
package app.questionnaire;

import androidx.compose.ui.focus.FocusManager;

import androidx.compose.ui.platform.SoftwareKeyboardController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SheetHideAction implements Function0 {
    public final FocusManager $sheetState;
    public final SoftwareKeyboardController $dialog;
    public final Function0 $onDismiss;

    public SheetHideAction(FocusManager sheetState, SoftwareKeyboardController dialog, Function0 onDismiss) {
        this.$sheetState = sheetState;
        this.$dialog = dialog;
        this.$onDismiss = onDismiss;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Focus is cleared before the dismiss callback runs. Passing false is the force argument
        // of clearFocus, so the focus is not forced off.
        this.$sheetState.clearFocus(false);
        SoftwareKeyboardController bottomSheetState = this.$dialog;
        // A null controller skips only the hide, and onDismiss still runs.
        if (bottomSheetState != null) {
            bottomSheetState.hide();
        }
        this.$onDismiss.invoke();
        return Unit.INSTANCE;
    }
}
