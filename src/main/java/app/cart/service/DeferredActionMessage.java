/*
 * Pairs one target object with a kind code as a Kotlin Function0. When invoked, it casts the
 * target to the type its kind expects and then either builds a log string from it or, for kind 1,
 * logs the user out. A target that does not match its kind throws ClassCastException on invoke(),
 * not at construction.
 */
package app.cart.service;

import com.jalletia.one.profile.model.AccountInfo;
import com.jalletia.one.view.activity.MainActivity;

import app.inject.ProfileFragment;

import app.ble.ui.StringUtils;

import app.account.MiscUtilsKt;

import app.network3.ListLogFormatter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import elrerel.NewRecurringExtensionFragment;

public final class DeferredActionMessage implements Function0 {
    /**
     * Typed as Object because its real type depends on kind: ApiPagingSource, ProfileFragment,
     * AccountInfo or NewRecurringExtensionFragment.
     */
    public final Object target;
    public final int kind;

    public DeferredActionMessage(Object target, int value) {
        kind = value;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // Kind 0 expects an ApiPagingSource.
                boolean isActive = ((ApiPagingSource) target).getAuthenticated();
                return StringUtils.appendBool("load: isActive = ", isActive);
            case 1:
                ProfileFragment fragment = (ProfileFragment) target;
                MainActivity activity = fragment.getMainActivity();
                // getMainActivity() can return null, and then no logout happens, but Unit is still
                // returned.
                if (activity != null) {
                    activity.logout();
                }
                return Unit.INSTANCE;
            case 2:
                AccountInfo account = (AccountInfo) target;
                return MiscUtilsKt.appendAccountInfo("currentAccount: value = ", account);
            // Every kind other than 0, 1 and 2 lands here, so the target must be a
            // NewRecurringExtensionFragment.
            default:
                NewRecurringExtensionFragment selectUnitFragment = (NewRecurringExtensionFragment) target;
                List selectedAhus = selectUnitFragment.getSelectedAhus();
                return ListLogFormatter.appendList(selectedAhus, "setupUnit: selectedAhus = ");
        }
    }
}
