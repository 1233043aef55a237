/*
 * Builds a log line for an activation update when invoked. It reports whether an invitation code
 * is present rather than the code itself, plus the seos ID and the fragment's attempt count.
 */
package app.ble.ui;

import kotlin.jvm.functions.Function0;

import strings.HashCombiner;
import com.jalletia.mobileaccess.MobileAccessActivationFragment;

public final class ActivationUpdateMessage implements Function0 {
    public final String invitationCode;
    public final String seosId;
    public final MobileAccessActivationFragment mobileAccess;

    public ActivationUpdateMessage(String invitationCode, String seosId, MobileAccessActivationFragment mobileAccess) {
        this.invitationCode = invitationCode;
        this.seosId = seosId;
        this.mobileAccess = mobileAccess;
    }

    @Override
    public final Object invoke() {
        // The count is read when invoke runs, not at construction, so the line shows the
        // fragment's state at logging time.
        int attemptNo = this.mobileAccess.getAttemptCount();
        return HashCombiner.join(">>>>HID .updateMobileAccessActivation() - invitationCode present = ", !this.invitationCode.isEmpty(), ", seosId=", this.seosId,
                ", attemptNo=").append(attemptNo).toString();
    }
}
