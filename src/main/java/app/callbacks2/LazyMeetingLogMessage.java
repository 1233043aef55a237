/*
 * Wraps six deferred actions chosen by caseId. Most of them format log text from the casted
 * target. Case 1 instead sets a Compose MutableState to true and returns Unit, so invoking it
 * changes UI state. Unlisted ids fall through to the instance list fragment branch.
 */
package app.callbacks2;

import androidx.compose.runtime.MutableState;
import androidx.paging.LoadState;

import com.jalletia.one.event.db.EventInvitationDetailsResponseDbEntity;
import com.jalletia.one.event.model.EventDetailsRequest;

import java.util.ArrayList;

import elrerel.ElreRelInstanceListFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import strings.StringLogFormatter;

public final class LazyMeetingLogMessage implements Function0 {
    public final int caseId;
    public final Object target;

    public LazyMeetingLogMessage(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                return "saveChanges: meeting = " + ((EventDetailsRequest) target);
            // Case 1 writes Boolean.TRUE into the target MutableState each time it is invoked and
            // returns Unit instead of a message.
            case 1:
                ((MutableState) target).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 2:
                return "PagedPostList: state = " + ((LoadState) target);
            case 3:
                return "toEventInvitationDetailsResponseDbEntity: object = " + ((EventInvitationDetailsResponseDbEntity) target);
            case 4:
                return StringLogFormatter.appendString("getInstallationId: newKey = ", (String) target);
            default:
                // The selected instances are fetched once, so the size and the printed list agree,
                // e.g. two items give "cancelExtensions: selectedInstances (2) = " followed by the
                // list.
                ArrayList arrayList = (ArrayList) ((ElreRelInstanceListFragment) target).getSelectedInstances();
                return "cancelExtensions: selectedInstances (" + arrayList.size() + ") = " + arrayList;
        }
    }
}
