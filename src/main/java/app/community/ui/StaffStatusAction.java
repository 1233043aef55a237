/*
 * Binds one EbStaffStatus to a one-argument click callback so it can serve as a no-argument
 * action; each invoke passes that same status and returns Unit.
 */
package app.community.ui;

import com.jalletia.one.obtavo.model.domain.EbStaffStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Passes the status to the click callback.
public final class StaffStatusAction implements Function0 {
    public final Function1 onClick;
    public final EbStaffStatus status;
    public StaffStatusAction(Function1 onClick, EbStaffStatus status) {
        this.onClick = onClick;
        this.status = status;
    }
    @Override public final Object invoke() {
        onClick.invoke(status);
        return Unit.INSTANCE;
    }
}
