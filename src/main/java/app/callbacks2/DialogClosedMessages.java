/*
 * Returns one of three fixed log message strings, or kotlin Unit for id 2, as selected by the id
 * passed to the constructor.
 */
package app.callbacks2;

import com.jalletia.one.view.activity.BaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogClosedMessages implements Function0 {
    public final /* synthetic */ int $r8$classId;

    public DialogClosedMessages(int i) {
        this.$r8$classId = i;
    }

    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                return "checkMainEvent: Alert dialog closed.";
            case 1:
                // Reading the field makes sure the class's static state is initialized.
                int i = BaseActivity.actionBarHeight;
                return "dialNumber: Failed to open phone app.";
            case 2:
                return Unit.INSTANCE;
            // Every id other than 0, 1 and 2, including negatives, lands here.
            default:
                return "promptKeyguardLogin: alert dialog closed";
        }
    }
}
