/*
 * Submit action for a text-and-checkbox form. It drops focus, hides the keyboard if a controller
 * exists, then reads the current text and checked state and hands both to onSubmit. The two
 * MutableState objects are read at call time, so the latest edits are the ones sent.
 */
package app.questionnaire;

import androidx.compose.ui.focus.FocusManager;

import androidx.compose.ui.platform.SoftwareKeyboardController;

import rx.EventChannel;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class SubmitAction implements Function0 {
    public final FocusManager $sheetState;
    public final SoftwareKeyboardController $dialog;
    public final Function2 $onSubmit;
    public final MutableState $textState$delegate;
    public final MutableState $checkedState$delegate;

    public SubmitAction(FocusManager sheetState, SoftwareKeyboardController dialog, Function2 onSubmit, MutableState textState, MutableState checkedState) {
        this.$sheetState = sheetState;
        this.$dialog = dialog;
        this.$onSubmit = onSubmit;
        this.$textState$delegate = textState;
        this.$checkedState$delegate = checkedState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.$sheetState.clearFocus(false);
        SoftwareKeyboardController bottomSheetState = this.$dialog;
        if (bottomSheetState != null) {
            bottomSheetState.hide();
        }
        EventChannel channel = QuestionnaireFormKt.callbackQueue;
        // The casts expect the states to hold a String and a Boolean. A null checked value throws
        // at the unboxing below before onSubmit is called.
        String text = (String) this.$textState$delegate.getValue();
        Boolean checked = (Boolean) this.$checkedState$delegate.getValue();
        checked.booleanValue();
        // onSubmit receives the text first and the checked flag second.
        this.$onSubmit.invoke(text, checked);
        return Unit.INSTANCE;
    }
}
