/*
 * Builds log text or performs a state update lazily, chosen by the kind given at construction. The
 * captured object is cast inside invoke to that kind's type, so a mismatch fails only when the
 * function runs. Fields are read at invoke time, so the output reflects the objects' current
 * state.
 */
package app.lambdas;

import androidx.compose.runtime.MutableState;

import app.ui4.Permissions;

import com.jalletia.one.worker.QrCodeReplenishmentWorker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.Flow;

public final class WorkerFlowLog implements Function0 {
    public final int kind;
    public final Object captured;

    public WorkerFlowLog(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 expects a QrCodeReplenishmentWorker, 1 a Flow, 2 a MutableState, and any other
        // value a Permissions object.
        switch (this.kind) {
            case 0:
                // The worker's dispatchers field is read at invoke time and printed with its
                // toString.
                return "init: dispatchers = " + ((QrCodeReplenishmentWorker) this.captured).dispatchers;
            case 1:
                return "getPagedBookingStream: flow = " + ((Flow) this.captured);
            // Writes false into the captured MutableState and returns Unit instead of text.
            case 2:
                ((MutableState) this.captured).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                // Concatenation prints a null Permissions value as "null" rather than failing.
                return "readCachedInitializationData: cachedPermissions = " + ((Permissions) this.captured);
        }
    }
}
