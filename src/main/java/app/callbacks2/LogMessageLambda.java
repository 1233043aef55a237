/*
 * Holds one value and, on invoke, builds a log line from it or, in its last branch, navigates a
 * main activity back. The kind selects the branch and the cast. Kinds 0 to 5 return a String,
 * while any other kind calls navigateBackTo(null) and returns Unit.
 */
package app.callbacks2;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.jalletia.one.community.model.EventTimeslotParticipationInfo;
import com.jalletia.one.community.model.entity.OpcOrderItemRequestEntity;
import com.jalletia.one.view.activity.MainActivity;

import auth.coroutines.ResponseStringHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.MatchGroup;
import kotlin.text.MatchResult;

import retrofit2.Response;

import strings.KeyBuilder;
import strings.IntLogFormatter;

/* Log message suppliers and a dialog reset callback, selected by kind. */
public final class LogMessageLambda implements Function0 {

    /**
     * The value must have the type that the chosen branch casts to, otherwise invoke throws
     * ClassCastException.
     */
    public final int kind;
    public final Object value;

    public LogMessageLambda(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                MatchResult matchResult = (MatchResult) value;
                // Group 1 is the first parenthesized group of the regex match, since index 0 is
                // the whole match. A group that took no part in the match comes back null, and
                // null is then passed to KeyBuilder.
                MatchGroup matchGroup = matchResult.getGroups().get(1);
                return KeyBuilder.build("removeUnitFromVenue: unitNumberInVenue = '",
                        matchGroup != null ? matchGroup.getValue() : null, "'");
            }
            case 1: {
                FragmentManager manager = (FragmentManager) value;
                // The count is read when invoke runs, not when the lambda is created, so the log
                // reflects the back stack at logging time.
                return IntLogFormatter.format(manager.getBackStackEntryCount(), "goBack: backStackEntryCount = ");
            }
            case 2: {
                return "TimeslotDetailsScreen: info = " + (EventTimeslotParticipationInfo) value;
            }
            case 3: {
                return ResponseStringHelpers.concatResponse("getPromotionList: response = ", (Response) value);
            }
            case 4: {
                StringBuilder sb = new StringBuilder();
                sb.append("onCreateViewHolder: itemView = ");
                // The view's toString supplies the logged text.
                View view = (View) value;
                sb.append(view);
                return sb.toString();
            }
            case 5: {
                StringBuilder sb = new StringBuilder();
                OpcOrderItemRequestEntity item = (OpcOrderItemRequestEntity) value;
                sb.append("addOpcOrderItemRequest: item = ");
                sb.append(item);
                return sb.toString();
            }
            default: {
                MainActivity activity = (MainActivity) value;
                // Navigates back with a null target, then returns Unit so this branch still fits
                // the Function0 contract.
                activity.navigateBackTo(null);
                return Unit.INSTANCE;
            }
        }
    }
}
