package app.callbacks2;

import androidx.compose.runtime.MutableState;

import com.jalletia.one.common.model.SystemData;
import com.jalletia.one.view.activity.MainActivity;
import com.jalletia.one.view.fragment.BaseFragment;

import app.ble.ui.StringUtils;
import kotlin.jvm.functions.Function0;

/**
 * caseId selects the branch, and target must match that branch's cast.
 */
public final class LazyPrefsLogMessage implements Function0 {
    public final int caseId;
    public final Object target;

    public LazyPrefsLogMessage(Object obj, int i) {
        this.caseId = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.caseId;
        Object obj = this.target;
        switch (i) {
            case 0:
                return "saveChanges: monthlyRecurrenceOption = " + ((SystemData) obj);
            case 1:
                BaseFragment baseFragment = (BaseFragment) obj;
                int i2 = MainActivity.DEFAULT_TAB;
                return "onResumeFragments: currentTab = " + baseFragment;
            default:
                // The state must hold a non-null Boolean. A null value fails when it is unboxed.
                return StringUtils.appendBool("PagedPostList: isLoading = ", ((Boolean) ((MutableState) obj).getValue()).booleanValue());
        }
    }
}
