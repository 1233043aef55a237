package app.callbacks2;

import androidx.paging.LoadState;

import com.jalletia.one.lanlenex.model.BelbeToInfo;
import com.jalletia.one.view.activity.BaseActivity;
import com.jalletia.one.view.activity.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * caseId selects the branch, and target must match that branch's cast. Case 0 acts, and the others
 * build messages.
 */
public final class LazyLockerLogMessage implements Function0 {
    public final int caseId;
    public final Object target;

    public LazyLockerLogMessage(Object obj, int i) {
        this.caseId = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.caseId;
        Object obj = this.target;
        switch (i) {
            case 0:
                MainActivity mainActivity = (MainActivity) obj;
                int i2 = BaseActivity.initMarker;
                // Case 0 resets the activity's state and returns Unit. target must be a
                // MainActivity, not just any BaseActivity.
                mainActivity.navigateBackTo(null);
                return Unit.INSTANCE;
            case 1:
                BelbeToInfo belbeToInfo = (BelbeToInfo) obj;
                return "toBelbeToInfoDbEntity: Failed to convert " + belbeToInfo + " to JSON.";
            default:
                return "loadStateFlow: loadState = " + ((LoadState) obj);
        }
    }
}
