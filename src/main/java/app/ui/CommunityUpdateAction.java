/*
 * Runs one of two state updates chosen by the selector given at construction. Selector 0 clears
 * the ids on a CommunityUiStateViewModel. Any other value flips the consent flag of a
 * SignUpAccountInfoState held in a MutableState.
 */
package app.ui;

import com.jalletia.one.view.fragment.community.data.CommunityUiStateViewModel;

import rx.EventChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.signup.SignUpAccountInfoState;
import app.signup.SignupScreenKt;
import androidx.compose.runtime.MutableState;

public final /* synthetic */ class CommunityUpdateAction implements Function0 {
    public final /* synthetic */ Object arg;
    public final /* synthetic */ int selector;

    public /* synthetic */ CommunityUpdateAction(Object obj, int i) {
        this.selector = i;
        this.arg = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object value;
        // arg is cast according to the selector, so pairing a selector with the wrong kind of
        // object throws ClassCastException.
        switch (this.selector) {
            case 0:
                value = this.arg;
                ((CommunityUiStateViewModel) value).setIds(null);
                return Unit.INSTANCE;
            default:
                // Only consent gets a new value, the negation of the current one, so each call
                // toggles it between true and false.
                value = this.arg;
                EventChannel eventChannel = SignupScreenKt.validationErrors;
                ((MutableState) value).setValue(SignUpAccountInfoState.copy$default((SignUpAccountInfoState) ((MutableState) value).getValue(), null, null, null, null, null, null, null, !((SignUpAccountInfoState) ((MutableState) value).getValue()).consent, 127));
                return Unit.INSTANCE;
        }
    }
}
