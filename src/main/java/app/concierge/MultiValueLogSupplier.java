/*
 * Debug text or an action, chosen by kind; each case casts value to the type it expects, and kind
 * 6 navigates a MainActivity back instead of returning text.
 */
package app.concierge;

import android.net.Uri;

import androidx.paging.PagingSource;

import strings.IntLogFormatter;
import androidx.compose.foundation.pager.PagerState;
import strings.StringLogFormatter;

import auth.coroutines.ToStringHelpers;

import com.jalletia.one.polling.model.Questionnaire;
import com.jalletia.one.view.activity.BaseActivity;
import com.jalletia.one.view.activity.MainActivity;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.StateFlow;

public final class MultiValueLogSupplier implements Function0 {
    public final int kind;
    public final Object value;

    public MultiValueLogSupplier(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // String concatenation prints a null Uri as "null", which gives "setImage: image:
                // null".
                return "setImage: image: " + (Uri) this.value;
            case 1:
                return ToStringHelpers.withDate("requestInAppReview: dueDate = ", (Date) this.value);
            case 2:
                return "getQuestionnaire: quest = " + (Questionnaire) this.value;
            case 3:
                // Reads the pager's current page when invoked; page 0, for example, is passed as 0
                // with the prefix.
                return IntLogFormatter.format(((PagerState) this.value).getCurrentPage(), "QuestionnaireScreenContent: currentPage = ");
            case 4:
                // Logs the load size requested by these paging parameters.
                return IntLogFormatter.format(((PagingSource.LoadParams) this.value).getLoadSize(), "load: loadSize = ");
            case 5:
                return StringLogFormatter.concat("startListening: landlordCentreCode = ", (String) this.value);
            case 6: {
                MainActivity mainActivity = (MainActivity) this.value;
                int actionBarHeight = BaseActivity.actionBarHeight;
                // Unlike the fragment-based kinds elsewhere, there is no activity check here:
                // value must be a non-null MainActivity.
                mainActivity.navigateBack(null);
                return Unit.INSTANCE;
            }
            default:
                // Any kind other than 0 to 6 ends here and expects a StateFlow.
                return "subscribeToRtdb: flow = " + (StateFlow) this.value;
        }
    }
}
