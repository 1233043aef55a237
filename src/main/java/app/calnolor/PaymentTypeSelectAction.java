/*
 * Handles the choice of a payment type. It logs the choice first, then, by the type's switch-map
 * entry, either sets a Boolean state to true or reports a fixed PaymentType through the callback.
 */
package app.calnolor;

import com.jalletia.one.view.fragment.fm.calnolor.components.PaymentType;
import com.jalletia.one.view.fragment.fm.calnolor.ScreenLogSupplier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;

public final class PaymentTypeSelectAction implements Function0 {

    public final PaymentType paymentType;

    public final Function1 callback;

    public final MutableState state;

    public PaymentTypeSelectAction(PaymentType paymentType, Function1 function1, MutableState mutableState) {
        this.paymentType = paymentType;
        this.callback = function1;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        CalnoLorFeesKt.callbackHolder.log(new ScreenLogSupplier(this.paymentType, 1));
        // A null type maps to -1; that value and any entry outside 1 to 3 fall through, so neither
        // the state nor the callback is touched.
        int index = this.paymentType == null ? -1 : PaymentTypeSection.WhenMappings.$EnumSwitchMapping$0[this.paymentType.ordinal()];
        if (index != 1) {
            // The callback receives the constant ONLINE or PAYNOW_BANK_TRANSFER, not the captured
            // instance.
            if (index == 2) {
                this.callback.invoke(PaymentType.ONLINE);
            } else if (index == 3) {
                this.callback.invoke(PaymentType.PAYNOW_BANK_TRANSFER);
            }
        } else {
            // Entry 1 only sets the state to true; the callback is not called in this case.
            this.state.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
