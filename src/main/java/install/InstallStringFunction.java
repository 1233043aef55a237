package install;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Log text of the in-app update listener once the update is installed (InstallDoneLambda), as
 * app.common.buffer.DownloadStringFunction gives it once it is downloaded; kind 1 is the only kind
 * its callers pass.
 */
public final class InstallStringFunction implements Function0 {
    public final int caseIndex;

    public InstallStringFunction(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke() {
        return this.caseIndex == 1 ? "updateListener: INSTALLED" : Unit.INSTANCE;
    }
}
