/*
 * Defers building one of seven messages until invoke, switching on caseId and casting target to
 * whatever that branch formats. Several branches read live state at invoke time: a Compose
 * MutableState on the details fragment, the saved login data from the login fragment's
 * preferences, and the current picker or unit selection. Case 4 needs no cast, and every id above
 * 5 falls to the NewAdHocExtensionFragment branch.
 */
package app.callbacks2;

import androidx.compose.runtime.MutableState;

import com.jalletia.one.view.fragment.community.events.CommunityEventDetailsFragment;
import com.jalletia.one.viewxt.TimePicker;
import com.selbevia.origo.api.OrigoMobileKeysApiErrorCode;
import com.selbevia.origo.api.OrigoMobileKeysException;

import java.util.Date;

import app.ble.ui.StringUtils;
import app.session.UserPrefs;
import app.login.LoginFragment;
import elrerel.NewAdHocExtensionFragment;
import auth.coroutines.ToStringHelpers;
import kotlin.jvm.functions.Function0;
import strings.StringLogFormatter;

public final class LazyHidErrorLogMessage implements Function0 {
    public final int caseId;
    public final Object target;

    public LazyHidErrorLogMessage(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                return ToStringHelpers.concatDate("adjustStartEndTimes:   nowDate = ", (Date) this.target);
            case 1:
                // The updateToProfile state is unwrapped from MutableState to Boolean and then to
                // a primitive, so a null state value would throw when unboxed.
                return StringUtils.appendBool("TimeslotDetailsScreen: updateToProfile = ", ((Boolean) ((MutableState) ((CommunityEventDetailsFragment) this.target).updateToProfile).getValue()).booleanValue());
            case 2:
                OrigoMobileKeysException origoMobileKeysException = (OrigoMobileKeysException) this.target;
                // A null exception is tolerated here: both the error code and the cause message
                // then print as "null" instead of throwing.
                OrigoMobileKeysApiErrorCode errorCode = origoMobileKeysException != null ? origoMobileKeysException.getErrorCode() : null;
                String causeMessage = origoMobileKeysException != null ? origoMobileKeysException.getCauseMessage() : null;
                return ">>>>>HID errorCode=" + errorCode + " causeMessage=" + causeMessage;
            case 3:
                // Login data is fetched from the fragment's preferences only when the message is
                // built, so it reflects storage at that moment.
                return StringLogFormatter.appendString("showAppLockPrompt: loginData = ", UserPrefs.getLoginData(((LoginFragment) this.target).getPreferences()));
            case 4:
                // The target is concatenated without a cast, so any object type, or null, is
                // accepted for this case.
                return "getEmergencyBroadcastFlow: onDataChange: rawValue = " + this.target;
            case 5:
                return StringLogFormatter.appendString("setupUi: selectedAmPm = ", ((TimePicker.IntervalTimePickerLayout) this.target).getAmPm());
            // Reached for caseId 6 and any other unlisted value; the target must then be a
            // NewAdHocExtensionFragment.
            default:
                return "setupUi: selectedUnit = " + ((NewAdHocExtensionFragment) this.target).getSelectedUnit();
        }
    }
}
