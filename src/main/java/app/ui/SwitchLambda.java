/*
 * Packs five small actions into one Function0, choosing by caseIndex how to cast value and what to
 * return.
 */
package app.ui;

import strings.CountMessageFormatter;
import strings.StringLogFormatter;
import com.jalletia.common.model.Resource;
import com.jalletia.one.community.model.PostDetails;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

// Callbacks and log messages selected by caseIndex.
public final class SwitchLambda implements Function0 {
    public final int caseIndex;
    public final Object value;

    /**
     * The constructor takes value before caseIndex, the reverse of the field order.
     */
    public SwitchLambda(Object value, int caseIndex) {
        this.caseIndex = caseIndex;
        this.value = value;
    }

    @Override public final Object invoke() {
        switch (caseIndex) {
        case 0: ((MutableState) value).setValue(true);
                return Unit.INSTANCE;
        // Cases 1 through 3 and the default return message strings instead of Unit.
        case 1:
          return "PostDetailsScreen: details = " + (PostDetails) value;
        // Example: a list of 3 items gives the count 3 along with the text pieces before and after
        // it.
        case 2: return CountMessageFormatter
              .format(((ArrayList<?>) value).size(),"load: Inserting ", " items...");
        case 3:
          // A null message passes null as the formatter's second argument; a message "x" passes a
          // newline followed by x.
          String errorMessage = ((Resource) value).getMessage();
          return StringLogFormatter
              .format("getUserProfile: Failed to fetch user profile.",
              errorMessage != null ? "\n" + errorMessage : null);
        // Any caseIndex outside 0 to 3 lands here, so value must then be a Boolean or null; null
        // prints as null.
        default: return "AccessScreenTenant: isMobilePassActivated = "
            + (Boolean) value;
        }
    }
}
