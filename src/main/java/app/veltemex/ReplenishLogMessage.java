/*
 * Supplies log text for two call sites, built at invoke time. Tag 0 reads the office centre id
 * from the repository's auth repository and formats it into the replenish line. Any other tag
 * reads the current account-info state and reports its building value.
 */
package app.veltemex;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.account.MiscUtilsKt;
import app.signup.SignUpAccountInfoState;
import app.signup.SignupScreenKt;

import strings.LongLogFormatter;

import kotlin.jvm.functions.Function0;
import io.github.oshai.kotlinlogging.KLogger;

/**
 * One supplier serves two unrelated messages. For tag 0, $source must be a QrCodeRepositoryImpl; for
 * any other tag, a MutableState holding SignUpAccountInfoState.
 */
public final class ReplenishLogMessage implements Function0 {
    public final Object $source;
    public final int $tag;

    public ReplenishLogMessage(Object source, int tag) {
        this.$tag = tag;
        this.$source = source;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$tag) {
            case 0:
                return LongLogFormatter.format(((QrCodeRepositoryImpl) this.$source).getAuthRepository().getOfficeCentreId(),
                        "replenishVelteMexCodes: officeCentreId = ");
            default:
                {
                    // The state value is read at invoke time, so the message shows the building as
                    // it is when logged, not when this object was constructed.
                    State state = (MutableState) this.$source;
                    KLogger logger = SignupScreenKt.logger;
                    return MiscUtilsKt.concat("SignUpAccountInfoScreen: building = ",
                            ((SignUpAccountInfoState) state.getValue()).getBuilding());
                }
        }
    }
}
