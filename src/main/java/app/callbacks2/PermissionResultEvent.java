/*
 * Selects one of six deferred actions by caseId, with target cast to the type that branch needs.
 * Most branches return log text. Case 4 instead runs the Function0 passed as target and returns
 * Unit, so it forwards to other code. Case 2 serialises the selected timeslot to JSON when
 * invoked.
 */
package app.callbacks2;

import androidx.fragment.app.Fragment;

import com.jalletia.one.community.model.domain.ChatSubject;
import com.jalletia.one.community.model.entity.OpcOrderItemRequestEntity;
import com.jalletia.one.view.activity.MainActivity;
import com.jalletia.one.view.fragment.community.events.CommunityEventDetailsFragment;

import java.util.Date;

import auth.coroutines.ToStringHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.util.ParcelableJsonUtils;

public final class PermissionResultEvent implements Function0 {
    public final int caseId;
    public final Object target;

    public PermissionResultEvent(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                return ToStringHelpers.concatDate("showDatePicker: date = ", (Date) target);
            case 1:
                Fragment topFragment = (Fragment) target;
                int i2 = MainActivity.MainActivity_GeneratedInjector__InjectMembers_IMPL;
                // The top fragment is printed through its string form; the constant read just
                // above does not affect the message.
                return "goBack: top = " + topFragment;
            case 2:
                // The selected timeslot is converted to JSON only when the message is built, so
                // this serialisation is not done if invoke is never called.
                return "TimeslotDetailsScreen: updatedSelectedTimeslot = ".concat(ParcelableJsonUtils.parcelableToJson(((CommunityEventDetailsFragment) target).getSelectedTimeslot()));
            case 3:
                return "getSavedChatSubjects: subject = " + ((ChatSubject.Content) target);
            // Case 4 calls the wrapped Function0, discards its result and returns Unit, so any
            // side effect of that function happens here.
            case 4:
                ((Function0) target).invoke();
                return Unit.INSTANCE;
            default:
                return "removeOpcOrderItemRequest: item = " + ((OpcOrderItemRequestEntity) target);
        }
    }
}
