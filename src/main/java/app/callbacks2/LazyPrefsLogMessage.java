/*
 * Builds one of three log messages on demand, chosen by caseId. The target is a SystemData, a
 * BaseFragment or a Compose MutableState holding a Boolean. Only the last case reads live state,
 * taking the loading flag's value when invoke runs.
 */
package app.callbacks2;

import androidx.compose.runtime.MutableState;

import com.jalletia.one.common.model.SystemData;
import com.jalletia.one.view.activity.MainActivity;
import com.jalletia.one.view.fragment.BaseFragment;

import app.ble.ui.StringUtils;
import kotlin.jvm.functions.Function0;

public final class LazyPrefsLogMessage implements Function0 {
    public final int caseId;
    public final Object target;

    public LazyPrefsLogMessage(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                return "saveChanges: monthlyRecurrenceOption = " + ((SystemData) target);
            case 1:
                BaseFragment baseFragment = (BaseFragment) target;
                int i2 = MainActivity.DEFAULT_TAB;
                // The fragment itself is printed through its string form, not a tab index.
                return "onResumeFragments: currentTab = " + baseFragment;
            default:
                // The MutableState value is unboxed to a primitive boolean, so it must hold a
                // non-null Boolean.
                return StringUtils.appendBool("PagedPostList: isLoading = ", ((Boolean) ((MutableState) target).getValue()).booleanValue());
        }
    }
}
