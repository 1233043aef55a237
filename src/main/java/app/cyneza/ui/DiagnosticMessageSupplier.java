/*
 * Either runs a stored callback or builds a log message, depending on kind, and casts options to
 * whatever type that case expects. Kind 0 invokes options as a Function0 and returns Unit, kinds 1
 * to 4 format a string from it, and every other kind formats the sort order of a template sorter.
 */
package app.cyneza.ui;

import androidx.compose.runtime.MutableState;

import com.jalletia.one.community.model.domain.OpcItemAddOn;

import app.cyneza.ui2.MobileAccessFragment;
import app.questionnaire3.QuestionnaireTemplateRemoteMediator;
import app.cache.disk.ListConcat;
import strings.KeyBuilder;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DiagnosticMessageSupplier implements Function0 {
    public final int kind;
    public final Object options;

    public DiagnosticMessageSupplier(Object options, int kind) {
        this.kind = kind;
        this.options = options;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // A kind that does not match the actual type of options fails with ClassCastException only
        // when invoked, not at construction.
        switch (this.kind) {
            case 0:
                ((Function0) this.options).invoke();
                return Unit.INSTANCE;
            case 1:
                return KeyBuilder.build("", (String) this.options, " is not a string.  Skipping...");
            case 2:
                return ListConcat.concatWithList("setSelection: selectedSlots = ", (List) this.options);
            case 3:
                return "MenuItemContent: selectedAddOn = " + ((OpcItemAddOn) this.options);
            case 4:
                // The fragment's pending-deliveries state is read at call time, so the message
                // reflects its value when the supplier runs.
                return "checkPendingActivation: isMobilePassActivated = " + ((Boolean) ((MobileAccessFragment) this.options).getHasPendingDeliveries().getValue());
            default:
                return "sortProperties: sortOrder = " + ((QuestionnaireTemplateRemoteMediator.DefaultTemplateSorter) this.options).getOrder();
        }
    }
}
