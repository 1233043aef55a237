/*
 * Supplier keyed by kind: 0 logs a paging LoadState, 1 navigates the captured MainActivity back
 * and returns Unit, and any other kind logs a transaction-progress value.
 */
package app.callbacks;

import androidx.paging.LoadState;

import com.jalletia.one.view.activity.MainActivity;
import com.jalletia.one.view.activity.BaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoadStateLogSupplier implements Function0 {
    public final int kind;
    public final Object value;

    public LoadStateLogSupplier(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // The LoadState is only stringified when invoke runs.
                return "loadStateFlow: loadState = " + (LoadState) value;
            case 1:
                {
                    MainActivity mainActivity = (MainActivity) value;
                    int height = BaseActivity.actionBarHeight;
                    mainActivity.navigateBack(null);
                    return Unit.INSTANCE;
                }
            default:
                // Here value is cast to e_2, so a supplier built with any kind other than 0 or 1
                // must hold that type or invoke throws ClassCastException.
                return ">>>>>HID +++++ handleMobileKeysTransactionProgress ++++++" + (com.selbevia.origo.api.e_2) value;
        }
    }

}
