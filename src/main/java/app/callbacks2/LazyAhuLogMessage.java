/*
 * Defers building one of three log messages until invoke. caseId picks the branch, and target must
 * match that branch's cast: a Resource for case 0, a ChatSubject.Content for case 1, and a
 * NewAdHocExtensionFragment otherwise.
 */
package app.callbacks2;

import com.jalletia.common.model.Resource;
import com.jalletia.one.community.model.domain.ChatSubject;

import elrerel.NewAdHocExtensionFragment;
import app.network3.ListLogFormatter;
import kotlin.jvm.functions.Function0;

public final class LazyAhuLogMessage implements Function0 {
    public final int caseId;
    public final Object target;

    public LazyAhuLogMessage(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                return "fetchInitializationData: status = " + ((Resource) this.target).getStatus();
            case 1:
                return "ScreenContent: saving " + ((ChatSubject.Content) this.target);
            default:
                // The available list is read from the fragment at invoke time, so the log shows
                // its contents at that moment rather than at construction.
                return ListLogFormatter.appendList(((NewAdHocExtensionFragment) this.target).getAvailableAhus(), "fragmentResultListener: availableAhus = ");
        }
    }
}
