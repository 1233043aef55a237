/*
 * Builds one message string for each caseId by casting the stored value to the type that id
 * expects. The expected types are a MainActivity for 0, a Questionnaire for 1, an
 * EmergencyAttendanceFragment for 2, a retrofit Response for 3, a MainListingFragment for 4, a Uri
 * for 5, a LoginPromptResult for 6, and an RtdbEmergencyBroadcast for any other id. Cases 0 and 3
 * go through StringLogFormatter.format, and the rest append the value's toString to a fixed
 * prefix.
 */
package com.jalletia.one.view.activity;

import android.net.Uri;

import app.attendance.search.EmergencyAttendanceFragment;
import app.resources2.ErrorBodyParser;
import app.community3.MainListingFragment;
import strings.StringLogFormatter;
import strings.StringLogFormatter;

import com.jalletia.one.obtavo.model.RtdbEmergencyBroadcast;
import com.jalletia.one.polling.model.Questionnaire;
import com.jalletia.one.utils.InternalStorageContentProvider;
import com.jalletia.one.view.utils.SecurityGuardManager;

import kotlin.jvm.functions.Function0;

import okhttp3.ResponseBody;

import retrofit2.Response;
import androidx.compose.runtime.MutableState;

public final class ActivityLogMessage implements Function0 {
    public final Object value;
    public final int caseId;

    public ActivityLogMessage(Object value, int caseId) {
        this.caseId = caseId;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        String strFormat;
        switch (this.caseId) {
            case 0:
                BaseActivity mainActivity = (MainActivity) this.value;
                int i = BaseActivity.actionBarHeight;
                // Walks from the activity to its user-profile view model and then to the
                // repository when invoke runs, so the text shows the current account at that
                // moment.
                strFormat = StringLogFormatter.format("fetchAccountList: currentAccount = ", mainActivity.getUserProfileViewModel().getRepository().getCurrentAccount());
                break;
            case 1:
                strFormat = "setRoute: questionnaire = " + ((Questionnaire) this.value);
                break;
            case 2:
                strFormat = "processBroadcastInfoData: this = " + ((EmergencyAttendanceFragment) this.value);
                break;
            case 3:
                Response response = (Response) this.value;
                ResponseBody errorBody = response.errorBody();
                // If the response has no error body, the formatter receives null. Otherwise
                // ErrorBodyParser is given both the HTTP status code and the body.
                return StringLogFormatter.format("Failed to update to backend for activation ",
                        errorBody != null ? ErrorBodyParser.parseErrorBody(response.code(), errorBody) : null);
            case 4:
                // The selected tab is cast to MutableState and its value is read during invoke, so
                // the text shows the tab selected at that moment.
                strFormat = "LaunchedEffect: selectedTab = " + ((MutableState) ((MainListingFragment) this.value).getSelectedTab()).getValue();
                break;
            case 5:
                Uri uri = (Uri) this.value;
                Uri contentUri = InternalStorageContentProvider.contentUri;
                strFormat = "query: uri = " + uri;
                break;
            case 6:
                strFormat = "setupBiometrics: result = " + ((SecurityGuardManager.LoginPromptResult) this.value);
                break;
            default:
                strFormat = "broadcastListener.onChange: info = " + ((RtdbEmergencyBroadcast) this.value);
                break;
        }
        return strFormat;
    }
}
