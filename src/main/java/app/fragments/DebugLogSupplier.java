/*
 * Builds one debug message per kind. It casts value to the type that kind expects and reads any
 * state or fragment field when invoke runs, not when the supplier was created.
 */
package app.fragments;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.booking.ui.BookingDetailsFragment;
import app.cache.disk.ListConcat;
import strings.IntLogFormatter;
import rx.EventChannel;
import app.calnolor.PaymentScreensKt;
import strings.StringLogFormatter;

import com.jalletia.one.notifications.model.Notification;
import com.jalletia.one.polling.db.QuestionnaireTemplateRemotePageEntity;
import com.jalletia.one.view.fragment.fm.calnolor.CalnoLorFragment;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class DebugLogSupplier implements Function0 {
    public final int kind;
    public final Object value;

    public DebugLogSupplier(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return "updateDetails: notification = " + (Notification) this.value;
            case 1:
                // The fragment's tabIndexState must be a MutableIntState; its current int goes to
                // the formatter, so tab 1 is passed as 1.
                return IntLogFormatter.format(((MutableIntState) ((CalnoLorFragment) this.value).tabIndexState).getIntValue(), "ListScreen: newTab = ");
            case 2:
                return StringLogFormatter.concat("textViewAddress.onClick: Failed to launch Maps for: ", (String) this.value);
            case 3: {
                // Reads the current QR image bytes from the Compose state at invoke time.
                State qrImageState = (MutableState) this.value;
                EventChannel logger = PaymentScreensKt.getLocalPaymentStyle();
                return "OfflinePaymentScreen: qrImage = " + (byte[]) qrImageState.getValue();
            }
            case 4:
                return "getCurrentPage: page = " + (QuestionnaireTemplateRemotePageEntity) this.value;
            case 5:
                // ListConcat joins the prefix with the selection list.
                return ListConcat.concat("returnSelection: selection = ", (List) this.value);
            default:
                // Kind 6 and above end here: value must be a BookingDetailsFragment, and its
                // refresh job is printed, or "null" if it has none.
                return "unsubscribeFromRtdb: rtdbSubscriberJob = " + ((BookingDetailsFragment) this.value).getRefreshJob();
        }
    }
}
