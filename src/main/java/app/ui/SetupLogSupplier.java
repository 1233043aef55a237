/*
 * Builds setup log lines chosen by kind. Kind 0 reads an office-centre id from a
 * CommunityFragment. Kind 1 serialises the value of a MutableState to JSON. Every other kind logs
 * a possibly null QuestionnaireResponse, as JSON or as null.
 */
package app.ui;

import strings.LongLogFormatter;
import strings.StringLogFormatter;
import app.util.ParcelableJsonUtils;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.jalletia.one.obtavo.model.CalnoLorInfo2;
import com.jalletia.one.polling.model.QuestionnaireResponse;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableLongState;

public final class SetupLogSupplier implements Function0<Object> {
    // Selects which of the merged lambdas runs.
    public final int kind;
    public final Object captured;

    public SetupLogSupplier(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        if (kind == 0) {
            // The fragment's state must be a MutableLongState so its primitive long can be read;
            // any other State implementation throws ClassCastException.
            return LongLogFormatter.format(((MutableLongState) ((CommunityFragment) this.captured).getOfficeCentreIdState()).getLongValue(), "onCreate: officeCentreId = ");
        }
        if (kind == 1) {
            // The state's value must be a CalnoLorInfo2 before it is serialised to JSON.
            State spInfo = (MutableState) this.captured;
            return "RenewCalnoLorScreen: spInfo = ".concat(ParcelableJsonUtils.parcelableToJson((CalnoLorInfo2) spInfo.getValue()));
        }
        // A null captured is allowed here and is logged as null rather than serialised.
        QuestionnaireResponse response = (QuestionnaireResponse) this.captured;
        return StringLogFormatter.format("setSavedResponse: value = ", response != null ? ParcelableJsonUtils.parcelableToJson(response) : null);
    }
}
