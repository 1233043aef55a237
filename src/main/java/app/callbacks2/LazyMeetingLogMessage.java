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

/**
 * caseId selects the branch, and target must match that branch's cast. Case 1 is the only branch
 * that acts.
 */
public final class LazyMeetingLogMessage implements Function0 {
    public final int caseId;
    public final Object target;

    public LazyMeetingLogMessage(Object obj, int i) {
        this.caseId = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.caseId;
        Object obj = this.target;
        switch (i) {
            case 0:
                return "saveChanges: meeting = " + ((EventDetailsRequest) obj);
            case 1:
                ((MutableState) obj).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 2:
                return "PagedPostList: state = " + ((LoadState) obj);
            case 3:
                return "toEventInvitationDetailsResponseDbEntity: object = " + ((EventInvitationDetailsResponseDbEntity) obj);
            case 4:
                return StringLogFormatter.appendString("getInstallationId: newKey = ", (String) obj);
            default:
                ArrayList arrayList = (ArrayList) ((ElreRelInstanceListFragment) obj).getSelectedInstances();
                // The count comes before the list, e.g. one item gives "cancelExtensions:
                // selectedInstances (1) = [x]".
                return "cancelExtensions: selectedInstances (" + arrayList.size() + ") = " + arrayList;
        }
    }
}
