/*
 * Builds initialization and loading log lines only when invoked. The kind picks which captured
 * object is inspected, and its fields are read at that moment rather than at construction. Casting
 * happens inside invoke, so a kind paired with the wrong object fails only then.
 */
package app.lambdas;

import app.cache.disk.ListConcat;
import app.callbacks4.InitializationRepositoryImpl;

import com.jalletia.one.worker.QrCodeReplenishmentWorker;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Kind 0 needs a QrCodeReplenishmentWorker, kind 1 an InitializationRepositoryImpl, and any other kind
 * a List.
 */
public final class WorkerInitLog implements Function0 {
    public final int kind;
    public final Object captured;

    public WorkerInitLog(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The repository comes from the worker's getter at invoke time.
                return "init: repo = " + ((QrCodeReplenishmentWorker) this.captured).getQrRepository();
            case 1:
                // A response that is not yet cached prints as "null" through concatenation.
                return "saveInitializationData: cachedInitData = " + ((InitializationRepositoryImpl) this.captured).cachedResponse;
            default:
                // The prefix comes first and the list second in this helper's arguments.
                return ListConcat.concatWithList("load: dataList = ", (List) this.captured);
        }
    }
}
