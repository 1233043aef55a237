/*
 * Builds one of several debug log strings, or runs a refresh, chosen by kind from an object
 * captured at construction. Kinds 0 to 2 describe a marketplace tab flag, a survey sorting or a
 * URI. Kind 3 refreshes the activity of a ProfileFragment. Every other kind, including negatives,
 * logs an extension request built by an FmRecurringExtensionTimeFragment.
 */
package app.ui;

import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import app.ble.ui.StringUtils;
import app.cyneza.ui2.ProfileFragment;
import elrerel.FmRecurringExtensionTimeFragment;

import com.jalletia.one.config.model.InitializationResponse;
import com.jalletia.one.view.activity.BaseActivity;
import com.jalletia.one.view.activity.MainActivity;
import com.jalletia.one.view.fragment.fm.surveys.components.SurveySorting;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DebugMessageSupplier implements Function0<Object> {
    // Selects which of the merged lambdas runs.
    public final int kind;
    public final Object captured;

    public DebugMessageSupplier(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        if (kind == 0) {
            return StringUtils.appendBool("configureTabs: Marketplace tab enabled? :", ((InitializationResponse.AddOnStates) this.captured).getHasMarketplaceManagement());
        }
        if (kind == 1) {
            return "fetchList: sorting = " + (SurveySorting) this.captured;
        }
        if (kind == 2) {
            return "isWhitelisted: uri = " + (Uri) this.captured;
        }
        // Each branch casts captured to its own type, so a mismatch throws ClassCastException. For
        // example, kind 5 with a Uri captured fails on this line.
        if (kind != 3) {
            return "fragmentResultListener: request = " + ((FmRecurringExtensionTimeFragment) this.captured).buildExtensionRequest();
        }
        FragmentActivity activity = ((ProfileFragment) this.captured).getActivity();
        // A null activity or one that is not a MainActivity skips the refresh, and Unit is still
        // returned.
        MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
        if (mainActivity != null) {
            int actionBarHeight = BaseActivity.actionBarHeight;
            mainActivity.refreshView(null);
        }
        return Unit.INSTANCE;
    }
}
