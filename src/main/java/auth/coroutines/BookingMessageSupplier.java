/*
 * Builds one message lazily from a captured value, with kind choosing both the message and the
 * type the value is cast to. Nothing is read or formatted until invoke runs, so case 1 reports the
 * bottom navigation selection at that moment rather than at construction.
 */
package auth.coroutines;

import strings.StringLogFormatter;

import com.jalletia.common.model.Resource;
import com.jalletia.one.view.activity.MainActivity;
import com.jalletia.one.view.activity.TabFragment;
import com.jalletia.one.viewxt.TimePicker;

import java.util.List;

import kotlin.jvm.functions.Function0;

import retrofit2.Response;

import elrerel.RecurringExtensionCancellationFragment;

public final class BookingMessageSupplier implements Function0 {
    public final int kind;
    public final Object value;

    public BookingMessageSupplier(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // A non-null value of the wrong type for its kind throws ClassCastException here, and any
        // kind other than 0 to 5 takes the default branch.
        switch (kind) {
            case 0: return ToStringHelpers.concatResource("getPublicAppInfo: updatedResource = ", (Resource) value);
            case 1: return "goBack: selectedTabFragment = "
                + TabFragment.Companion.fromMenuId(((MainActivity) value).getBinding().bottomNavigationView.getSelectedItemId());
            case 2: return ResponseStringHelpers.concatResponse("getEventDetails: response = ", (Response) value);
            // Returns a boxed Integer size, not a String.
            case 3: return ((List) value).size();
            case 4: return StringLogFormatter.concat("openRtdb: landlordCentreCode = ", (String) value);
            case 5: return StringLogFormatter.concat("setupUi: selectedAmPm = ", ((TimePicker.IntervalTimePickerLayout) value).getAmPm());
            default: return "onCreate: booking = " + ((RecurringExtensionCancellationFragment) value).getExtension();
        }
    }
}
