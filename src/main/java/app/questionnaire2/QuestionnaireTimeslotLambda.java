/*
 * A single Function0 class serving three unrelated callbacks, selected by variant, with the
 * captured object cast to a different type in each. Variant 0 builds a log message about a
 * QuestionnaireTemplate that could not be converted to JSON, variant 1 navigates from a
 * BookingDetailsFragment, and any other variant builds a timeslot-overlap log message from a List.
 */
package app.questionnaire2;

import app.booking.ui.BookingDetailsFragment;
import app.booking.ui.BookingListFragment3;
import app.cache.disk.ListConcat;

import com.jalletia.one.polling.model.QuestionnaireTemplate;
import com.jalletia.one.view.activity.BaseActivity;
import com.jalletia.one.view.activity.MainActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class QuestionnaireTimeslotLambda implements Function0 {
    public final int variant;
    /**
     * Its runtime type must match the variant, or the cast in invoke throws ClassCastException;
     * for example, variant 1 with a List fails.
     */
    public final Object captured;

    public QuestionnaireTimeslotLambda(Object captured, int variant) {
        this.variant = variant;
        this.captured = captured;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        String concatWithList;
        switch (this.variant) {
            case 0:
                concatWithList = "toQuestionnaireTemplateDbEntity: Failed to convert " + ((QuestionnaireTemplate) this.captured) + " to JSON.";
                return concatWithList;
            case 1:
                BookingDetailsFragment bookingDetailsFragment = (BookingDetailsFragment) this.captured;
                // In payment mode the activity matches BookingListFragment3; otherwise it matches
                // with null. Either way, a missing activity makes this a no-op.
                if (bookingDetailsFragment.getMakePaymentMode()) {
                    MainActivity mainActivity = bookingDetailsFragment.getMainActivity();
                    if (mainActivity != null) {
                        mainActivity.matchesFragment(BookingListFragment3.class);
                    }
                } else {
                    MainActivity mainActivity2 = bookingDetailsFragment.getMainActivity();
                    if (mainActivity2 != null) {
                        int stability = BaseActivity.stability;
                        mainActivity2.matchesFragment(null);
                    }
                }
                // Only the navigation variant returns Unit; the two log variants return a String.
                return Unit.INSTANCE;
            default:
                concatWithList = ListConcat.concatWithList("createTimeslot: overlap = ", (List) this.captured);
                return concatWithList;
        }
    }
}
