/*
 * Supplier keyed by kind. Kind 0 logs a template list under a fixed answerable flag, 1 logs a
 * start time and 2 logs a pager's settled page. Kind 3 sets a captured MutableState to true and
 * returns Unit, and any other kind logs the selected Ahus of a NewAdHocExtensionFragment.
 */
package app.functions;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.runtime.MutableState;


import elrerel.NewAdHocExtensionFragment;

import auth.coroutines.ToStringHelpers;

import strings.IntLogFormatter;

import androidx.compose.foundation.pager.PagerState;

import java.util.ArrayList;
import java.util.Date;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import app.network3.ListLogFormatter;

public final class TemplateFilterSupplier implements Function0 {
    public final int kind;
    public final Object value;

    public TemplateFilterSupplier(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    // The flag is constant, so the log always shows true and only the joined list
                    // varies.
                    Boolean includeOnlyIsAnswerable = Boolean.TRUE;
                    // Elements are mapped by ChatSubjectQuery(0) and joined with ", " without
                    // truncation.
                    String salvations = CollectionsKt.joinToString((ArrayList) value, ", ", "", "", -1, "...", (kotlin.jvm.functions.Function1) new ChatSubjectQuery(0));
                    return "getQuestionnaireTemplates: includeOnlyIsAnswerable[" + includeOnlyIsAnswerable + "] = [" + salvations + "]";
                }
            case 1:
                return ToStringHelpers.concatDate("adjustStartEndTimes: startTime = ", (Date) value);
            case 2:
                return IntLogFormatter.format(((PagerState) value).getSettledPage(), "SurveyListScreen: settledPage = ");
            case 3:
                {
                    MutableState state = (MutableState) value;
                    // Repeated invokes write true again, so the state stays true.
                    state.setValue(Boolean.TRUE);
                    return Unit.INSTANCE;
                }
            default:
                return ListLogFormatter.appendList(((NewAdHocExtensionFragment) value).getSelectedAhus(), "setupUi: selectedAhus = ");
        }
    }

}
