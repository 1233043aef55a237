/*
 * Holds an untyped value and a case index. invoke casts the value to the type its case expects and
 * builds one log line from it, through ResponseStringHelpers or StringLogFormatter in some cases
 * and plain concatenation in the rest.
 */
package app.chat.sync;

import strings.StringLogFormatter;

import auth.coroutines.ResponseStringHelpers;

import com.jalletia.one.common.model.OfficeCentreInfo;
import com.jalletia.one.common.model.SystemData;
import com.jalletia.one.config.model.InitializationResponse;

import kotlin.jvm.functions.Function0;

import retrofit2.Response;

public final class LogMessageSupplier implements Function0 {
    public final Object value;
    public final int switching_field;

    public LogMessageSupplier(Object obj, int i) {
        this.switching_field = i;
        this.value = obj;
    }

    @Override
    public final Object invoke() {
        // The index picks the cast: 0 needs a retrofit Response, 2 a SystemData, 3 an
        // OfficeCentreInfo, and any other value an InitializationResponse.AddOnStates. A wrong
        // type throws ClassCastException.
        switch (this.switching_field) {
            case 0:
                return ResponseStringHelpers.concatResponse("cancelEventTimeslotParticipation: response = ", (Response) this.value);
            case 1:
                return ">>>>HID .handleMobileKeysTransactionProgress() " + ((com.selbevia.origo.api.e_2) this.value);
            case 2:
                return "PostEditorScreen: LaunchedEffect: category = " + ((SystemData) this.value);
            case 3:
                // A null office centre is checked here, so getBuildingName is never called on it
                // and null goes to the formatter instead.
                OfficeCentreInfo eventOfficeCentre = (OfficeCentreInfo) this.value;
                return StringLogFormatter.format("bind: eventOfficeCentre.buildingName = ", eventOfficeCentre != null ? eventOfficeCentre.getBuildingName() : null);
            default:
                return "getServiceList: init.addOns = " + ((InitializationResponse.AddOnStates) this.value);
        }
    }
}
