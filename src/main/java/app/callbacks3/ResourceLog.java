/*
 * Builds a log line whose subject type is set by kind. Kind 0 formats a Resource through
 * ToStringHelpers.concatResource; any other kind logs the first element of a Pair as an input URI.
 */
package app.callbacks3;

import auth.coroutines.ToStringHelpers;

import com.jalletia.common.model.Resource;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class ResourceLog implements Function0 {
    public final int kind;
    public final Object subject;

    public ResourceLog(Object subject, int kind) {
        this.kind = kind;
        this.subject = subject;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ToStringHelpers.concatResource("FetchConditionsListener: resource = ", (Resource) this.subject);
            default:
                // Only the pair's first element is logged; the second is never read.
                Object first = ((Pair) this.subject).getFirst();
                return "createIntent: inputUri = " + first;
        }
    }
}
