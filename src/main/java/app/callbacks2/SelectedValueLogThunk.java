/*
 * Builds a value on demand from the stored object, with kind choosing the cast. It returns log
 * lines for a validation end time, a landlord id, a questionnaire response rendered as JSON, or a
 * selected condition held in Compose state. For any other kind it returns the classifier of the
 * first type in a list.
 */
package app.callbacks2;

import strings.AccountLogFormatter;
import auth.coroutines.ToStringHelpers;
import com.jalletia.one.common.model.SystemData;
import com.jalletia.one.view.activity.MainActivity;
import com.jalletia.one.view.fragment.community.events.CommunityEventDetailsFragment;
import app.util.ParcelableJsonUtils;

import java.util.ArrayList;
import java.util.Date;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KType;
import androidx.compose.runtime.MutableState;

public final class SelectedValueLogThunk implements Function0 {
    public final int kind;
    public final Object value;

    public SelectedValueLogThunk(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object value = this.value;
        switch (kind) {
            case 0:
                return ToStringHelpers.concatDate("validateInputs: toTime = ", (Date) value);
            case 1:
                {
                    Long landlordId = (Long) value;
                    int stable = MainActivity.stable;
                    return AccountLogFormatter.format("dismissQuestionnaire: landlordId = ", landlordId);
                }
            case 2:
                return "EventQuestionnaireSheet: oldResponse = "
                        .concat(ParcelableJsonUtils.parcelableToJson(((CommunityEventDetailsFragment) value).getQuestionnaireResponse()));
            case 3:
                return "ScreenContent: selectedCondition = " + ((SystemData) ((MutableState) value).getValue());
            default:
                // Only index 0 is read, so an empty list throws IndexOutOfBoundsException; the
                // result is the classifier object itself, not a string.
                return ((KType) ((ArrayList) value).get(0)).getClassifier();
        }
    }
}
