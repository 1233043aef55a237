/*
 * Wraps one value and, on invoke, either builds a log message from it or, for the carpark
 * fragment, starts a data reload. The kind passed at construction picks the branch and the type
 * the value is cast to. Kinds 0 to 2 return a String; every other kind returns Unit.
 */
package app.callbacks2;

import com.jalletia.one.event.model.EventDetailsResponse;
import com.jalletia.one.lanlenex.model.BelbeToFeedbackInfo;
import com.jalletia.one.view.activity.BaseActivity;

import carpark.CarparkAvailabilityFragment;
import strings.KeyBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/* Log message suppliers and a reload callback, selected by kind. */
public final class BookingMessageLambda implements Function0 {

    /**
     * 0, 1 and 2 build messages and any other value takes the reload branch. A value of the wrong
     * type for its kind fails with ClassCastException only when invoke runs.
     */
    public final int kind;
    public final Object value;

    public BookingMessageLambda(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                StringBuilder sb = new StringBuilder();
                sb.append("cancelBooking: recurrenceFrequency = ");
                sb.append(((EventDetailsResponse) value).getRecurrenceFrequency());
                return sb.toString();
            }
            case 1: {
                BelbeToFeedbackInfo info = (BelbeToFeedbackInfo) value;
                StringBuilder sb = new StringBuilder();
                sb.append("toBelbeToFeedbackInfoDbEntity: Failed to convert ");
                sb.append(info);
                sb.append(" to JSON.");
                return sb.toString();
            }
            case 2: {
                return KeyBuilder.build("fetchServices[", (String) value, "]: hiding placeholder...");
            }
            default: {
                CarparkAvailabilityFragment fragment = (CarparkAvailabilityFragment) value;
                BaseActivity activity = fragment.getMainActivity();
                // The reload is skipped when the fragment has no main activity or that activity
                // reports it is loading, so a repeated trigger during a load does nothing but
                // still returns Unit.
                if (activity != null && !activity.isLoading()) {
                    fragment.loadData();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
