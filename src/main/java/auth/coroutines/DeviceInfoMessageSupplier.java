/*
 * Delays building one of six messages until invoke runs. It casts the captured value to the type
 * that the kind's branch expects and appends the value's text after a fixed prefix.
 */
package auth.coroutines;

import strings.StringLogFormatter;

import com.jalletia.common.model.Resource;
import com.jalletia.one.auth.model.DeviceInfo;
import com.jalletia.one.view.activity.TabFragment;
import com.jalletia.one.viewxt.TimePicker;

import java.util.Date;

import kotlin.jvm.functions.Function0;

import retrofit2.Response;

public final class DeviceInfoMessageSupplier implements Function0 {
    public final int kind;
    public final Object value;

    public DeviceInfoMessageSupplier(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return ToStringHelpers.concatResource("getPublicAppInfo: resource = ", (Resource) value);
            case 1: return ToStringHelpers.concatDate("validateDateTime: toDate = ", (Date) value);
            // Logs only the unqualified name of the tab's fragment class.
            case 2: return StringLogFormatter.concat("goBack: switching to tab ", ((TabFragment) value).getFragmentClass().getSimpleName());
            case 3: return ResponseStringHelpers.concatResponse("getRetailStoreList: response = ", (Response) value);
            case 4: return StringLogFormatter.concat("setupUi: selectedMinute = ", ((TimePicker.IntervalTimePickerLayout) value).getMinute());
            // The cast still checks the type, but a null value passes it and prints as null; every
            // kind other than 0 to 4 lands here.
            default: return "getDeviceInfo: current deviceInfo = " + (DeviceInfo) value;
        }
    }
}
