package app.opc.ui;

import app.imagedata.MarketplaceLogger;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.jalletia.one.view.activity.SetupLog;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0 logs, clears the given list and runs the callback; other kinds build
 * the date-range log message from the two dates.
 */
public final class DateRangeLambda implements Function0 {

    public final int  kind;
    public final Object state;
    public final Object onDone;

    public DateRangeLambda(final int kind, final Object state, final Object onDone) {
        this.kind         = kind;
        this.state       = state;
        this.onDone     = onDone;
    }

    @Override
    public Object invoke() {
        // The meaning of state and onDone depends on kind: a SnapshotStateList and a Function0 for kind
        // 0, two Dates otherwise.
        switch (kind) {
            case 0: {
                // Logs before clearing, and clears before the callback, so the list is already
                // empty when the callback runs.
                MarketplaceLogger.INSTANCE.getLogger().debug(
                        new SetupLog(2));
                ((SnapshotStateList) state).clear();
                ((Function0) onDone).invoke();
                return Unit.INSTANCE;
            }
            default: {
                StringBuilder sb = new StringBuilder("showDateRangePicker: ");
                sb.append("selectedDates = ");
                sb.append((Date) state);
                sb.append(" - ");
                sb.append((Date) onDone);
                return sb.toString();
            }
        }
    }
}
