/*
 * Runs one of two no-argument actions chosen by kind, with captured holding the object that action
 * needs. Kind 0 closes a dialog by writing false into a boolean MutableState. Any other kind,
 * including negatives, refreshes the main activity of a CarparkAvailabilityFragment. Both paths
 * return Unit.
 */
package app.ui;

import carpark.CarparkAvailabilityFragment;

import androidx.compose.runtime.MutableState;

import com.jalletia.one.view.activity.BaseActivity;
import com.jalletia.one.view.activity.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CloseSupplier implements Function0<Object> {
    // Selects which of the merged lambdas runs.
    public final int kind;
    public final Object captured;

    public CloseSupplier(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        if (this.kind != 0) {
            // For any nonzero kind, captured must be a CarparkAvailabilityFragment or this cast
            // throws ClassCastException. The refresh is skipped when the fragment has no main
            // activity.
            MainActivity mainActivity = ((CarparkAvailabilityFragment) this.captured).getMainActivity();
            if (mainActivity != null) {
                int actionBarHeight = BaseActivity.actionBarHeight;
                mainActivity.refreshView(null);
            }
            return Unit.INSTANCE;
        }
        // Kind 0 needs captured to be a MutableState, and it stores a boxed Boolean.FALSE.
        MutableState openDialog = (MutableState) this.captured;
        openDialog.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
