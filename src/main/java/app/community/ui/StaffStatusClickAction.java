/*
 * Turns a one-argument callback into a no-argument action by fixing its argument to the captured
 * status; the callback's own result is discarded and Unit is returned.
 */
package app.community.ui;

import com.jalletia.one.obtavo.model.domain.EbStaffStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Passes the status to the click callback.
public final class StaffStatusClickAction implements Function0 {
    public final Function1 onClick;
    public final EbStaffStatus status;
    public StaffStatusClickAction(Function1 onClick, EbStaffStatus status) {
        this.onClick = onClick;
        this.status = status;
    }
    @Override public final Object invoke() {
        onClick.invoke(status);
        return Unit.INSTANCE;
    }
}
