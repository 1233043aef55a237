/*
 * Defers one of seven log messages until invoke. caseId chooses the branch, and target is cast to
 * the matching fragment, entity, String, Firebase DatabaseError or picker layout. Case 1 reads a
 * Compose MutableState on the details fragment and case 5 reads the picker's hour, both at invoke
 * time. Ids 6 and above use the order-item branch.
 */
package app.callbacks2;

import androidx.compose.runtime.MutableState;

import com.google.firebase.database.DatabaseError;
import com.jalletia.one.community.model.entity.ChatSubjectEntity;
import com.jalletia.one.community.model.entity.OpcOrderItemRequestEntity;
import com.jalletia.one.view.fragment.community.events.CommunityEventDetailsFragment;
import com.jalletia.one.view.fragment.community.events.Timestamped;
import com.jalletia.one.viewxt.TimePicker;

import kotlin.jvm.functions.Function0;
import strings.LongLogFormatter;
import strings.StringLogFormatter;

public final class LazyRecurrenceLogMessage implements Function0 {
    public final int caseId;
    public final Object target;

    public LazyRecurrenceLogMessage(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                EventEditorFragment eventEditorFragment = (EventEditorFragment) this.target;
                // The system data is fetched from the editor fragment when the message is built,
                // so it reflects the selection at that moment.
                return "setupMonthlyRecurringOptions: selectedMonthlyRecurrenceOption = " + eventEditorFragment.getSystemData();
            case 1:
                // The current registrationRoute value is read from its MutableState and cast to
                // Timestamped; a null state value prints as "null".
                return "TimeslotDetailsScreen: registrationRoute = " + ((Timestamped) ((MutableState) ((CommunityEventDetailsFragment) this.target).registrationRoute).getValue());
            case 2:
                return "saveChatSubject: entity = " + ((ChatSubjectEntity) this.target);
            case 3:
                return StringLogFormatter.appendString("createNewEmail: emailAddress = ", (String) this.target);
            case 4:
                return "getEmergencyBroadcastFlow: onCancelled: error = " + ((DatabaseError) this.target);
            case 5:
                return StringLogFormatter.appendString("setupUi: selectedHour = ", ((TimePicker.IntervalTimePickerLayout) this.target).getHour());
            default:
                // Every unlisted caseId ends here; the order timestamp is read from the entity and
                // appended as a long.
                return LongLogFormatter.appendLong(((OpcOrderItemRequestEntity) this.target).getOrderTimestamp(), "removeOpcOrderItemRequest: itemTs = ");
        }
    }
}
