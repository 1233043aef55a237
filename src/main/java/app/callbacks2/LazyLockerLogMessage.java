/*
 * Holds three deferred actions selected by caseId. Cases 1 and 2 build log text from a BelbeToInfo
 * or a paging LoadState. Case 0 performs navigation and returns Unit instead of a message, so its
 * result is not log text.
 */
package app.callbacks2;

import androidx.paging.LoadState;

import com.jalletia.one.lanlenex.model.BelbeToInfo;
import com.jalletia.one.view.activity.BaseActivity;
import com.jalletia.one.view.activity.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LazyLockerLogMessage implements Function0 {
    public final int caseId;
    public final Object target;

    public LazyLockerLogMessage(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                MainActivity mainActivity = (MainActivity) target;
                int i2 = BaseActivity.initMarker;
                // Case 0 acts rather than describes: it calls navigateBackTo with a null argument
                // on the activity, and the navigation happens each time invoke runs.
                mainActivity.navigateBackTo(null);
                return Unit.INSTANCE;
            case 1:
                BelbeToInfo belbeToInfo = (BelbeToInfo) target;
                return "toBelbeToInfoDbEntity: Failed to convert " + belbeToInfo + " to JSON.";
            default:
                return "loadStateFlow: loadState = " + ((LoadState) target);
        }
    }
}
