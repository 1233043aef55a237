/*
 * Packs two unrelated UI actions behind one Function0, chosen by type and fed from two untyped
 * payload slots. Type 0 treats first as a LoanItemsFragment and second as a Resource. It hides the
 * activity's loading state, then shows an error snackbar carrying the resource's message. Any
 * other type treats first as a Window and second as a View, and turns off the light status-bar
 * appearance for that window.
 */
package app.obtavo.concierge;

import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.core.view.SoftwareKeyboardControllerCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.jalletia.common.model.Resource;
import com.jalletia.one.view.activity.BaseActivity;
import com.jalletia.one.view.activity.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import res.StringResIds;

public final class DispatchFunction implements Function0<Unit> {
    /**
     * first and second are cast only inside invoke. A payload of the wrong type therefore fails
     * with ClassCastException when invoke runs, not when the object is built.
     */
    public final int type;
    public final Object first;
    public final Object second;

    public DispatchFunction(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    public final Unit invoke() {
        switch (this.type) {
            case 0:
                LoanItemsFragment loanItemsFragment = (LoanItemsFragment) this.first;
                Resource resource = (Resource) this.second;
                // The activity is fetched separately for each step and each fetch has its own null
                // check. A fragment with no activity skips both UI calls without error.
                MainActivity mainActivity = loanItemsFragment.getMainActivity();
                if (mainActivity != null) {
                    BaseActivity.hideLoading$default(mainActivity, 3);
                }
                MainActivity mainActivity2 = loanItemsFragment.getMainActivity();
                if (mainActivity2 != null) {
                    // error_loan_item_details is the fixed string id, and the resource's own
                    // message is passed alongside it. The trailing 92 and the zeros go to the
                    // $default helper unchanged.
                    BaseActivity.showSnackbar$default(mainActivity2, StringResIds.error_loan_item_details, resource.getMessage(), 0, 0, 0, true, null, 92);
                }
                return Unit.INSTANCE;
            default:
                Window window = (Window) this.first;
                SoftwareKeyboardControllerCompat viewController = new SoftwareKeyboardControllerCompat((View) this.second);
                // The compat controller picks its variant by SDK level (35 and up, 30 to 34, below 30).
                int sdkInt = Build.VERSION.SDK_INT;
                // A new compat controller is built on every invoke. Passing false asks for
                // status-bar content meant for a dark background.
                new WindowInsetsControllerCompat(window, (View) this.second).setAppearanceLightStatusBars(false);
                return Unit.INSTANCE;
        }
    }
}
