/*
 * Log-line supplier with eight branches chosen by kind, each reading the captured value as a
 * different type. The values are a cached questionnaire, a start date, a fragment, a mobile
 * number, a database reference, a login type, a picker minute or an updated order request entity.
 * Kinds above 6 fall to the default, which expects an OpcOrderRequestEntity.
 */
package app.functions;

import androidx.fragment.app.Fragment;

import strings.StringLogFormatter;

import auth.coroutines.ToStringHelpers;

import com.google.firebase.database.DatabaseReference;
import com.jalletia.one.community.model.entity.OpcOrderRequestEntity;
import com.jalletia.one.polling.model.Questionnaire;
import com.jalletia.one.utils.LoginType;
import com.jalletia.one.view.activity.MainActivity;
import com.jalletia.one.view.fragment.community.events.CommunityEventDetailsFragment;
import com.jalletia.one.viewxt.TimePicker;

import java.util.Date;

import kotlin.jvm.functions.Function0;

public final class LogMessageSupplier implements Function0 {
    public final int kind;
    public final Object value;

    public LogMessageSupplier(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return "getQuestionnaire: cached = " + (Questionnaire) value;
            case 1:
                return ToStringHelpers.concatDate("adjustStartEndTimes: startDate = ", (Date) value);
            case 2:
                {
                    Fragment fragment = (Fragment) value;
                    int tab = MainActivity.DEFAULT_TAB;
                    // Uses the fragment's own toString, unlike ListFormatSupplier kind 1, which
                    // logs only its class name.
                    return "goBack: instance = " + fragment;
                }
            case 3:
                return StringLogFormatter.concat("TimeslotDetailsScreen: inputMobileNumber = ", ((CommunityEventDetailsFragment) value).getMobileNumber());
            case 4:
                return "getRtdbChatSubjectsFlow: db = " + (DatabaseReference) value;
            case 5:
                return "showAppLockPrompt: loginType = " + (LoginType) value;
            case 6:
                // Reads the same picker layout type that ListFormatSupplier kind 5 reads for the
                // hour.
                return StringLogFormatter.concat("setupUi: selectedMinute = ", ((TimePicker.IntervalTimePickerLayout) value).getMinute());
            default:
                return "removeOpcOrderItemRequest: updated = " + (OpcOrderRequestEntity) value;
        }
    }

}
