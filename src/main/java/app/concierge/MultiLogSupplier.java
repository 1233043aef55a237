/*
 * Log kinds read their value only when invoke runs, so any state or fragment passed in is reported
 * as it is when the message is built, not when the supplier was created.
 */
package app.concierge;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import strings.IntLogFormatter;
import app.cyneza.ui2.CyneZaFragment;
import app.locker.paging.LongToStringMapper;
import rx.EventChannel;
import surveys.QuestionnaireFragment;
import app.questionnaire.QuestionnaireFormKt;
import strings.StringLogFormatter;
import app.util.ParcelableJsonUtils;

import com.jalletia.one.feedback.model.Feedback;
import com.jalletia.one.polling.model.QuestionnaireResponse;
import com.jalletia.one.view.activity.BaseActivity;
import com.jalletia.one.view.activity.MainActivity;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;

/**
 * Kinds 0 to 3 return lazy log text. Any other kind expects a CyneZaFragment and navigates back
 * only if it still has an activity.
 */
public final class MultiLogSupplier implements Function0 {
    public final int kind;
    public final Object value;

    public MultiLogSupplier(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                StringBuilder sb = new StringBuilder("postFeedback: feedback = ");
                sb.append((Feedback.General) this.value);
                return sb.toString();
            }
            case 1:
                // The fragment's sort tab index must be a MutableIntState; its current int goes to
                // the formatter, so tab 2 is passed as 2 with the newTab prefix.
                return IntLogFormatter.format(((MutableIntState) ((QuestionnaireFragment) this.value).getSortTabIndex()).getIntValue(), "ListScreen: newTab = ");
            case 2: {
                // Takes the current QuestionnaireResponse from the Compose state, keeps only the
                // selected options and appends their JSON to the prefix; the state must hold a
                // non-null response.
                State responseState = (MutableState) this.value;
                EventChannel logger = QuestionnaireFormKt.logger;
                return "QuestionnaireScreenContent: questionnaireResponse = "
                        .concat(ParcelableJsonUtils.parcelableToJson(((QuestionnaireResponse) responseState.getValue()).withSelectedOptionsOnly()));
            }
            case 3:
                // joinToString puts ", " between items with no prefix or postfix. A limit of -1
                // means no limit, so "..." never appears. Each long becomes text through
                // LongToStringMapper, and two ids give the mapper's two strings joined by ", ".
                return StringLogFormatter.concat("load: ids = ", ArraysKt.joinToString((long[]) this.value, ", ", "", "", -1, "...", new LongToStringMapper()));
            default: {
                MainActivity mainActivity$app_release = ((CyneZaFragment) this.value).getMainActivity();
                if (mainActivity$app_release != null) {
                    int actionBarHeight = BaseActivity.actionBarHeight;
                    mainActivity$app_release.navigateBack(null);
                }
                // Returns Unit whether or not navigation happened, so callers cannot tell the two
                // apart.
                return Unit.INSTANCE;
            }
        }
    }
}
